/*
 * Holds the device fields sent in a report; Gson writes deviceName and hardwareVersion under the
 * snake_case keys device_name and hardware_version.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfo(
    val mac: String,
    val pdid: Int,
    val pattern: String,
    val status: Int,
    val sn: String,
    @SerializedName("device_name")
    val deviceName: String,
    val model: String,
    @SerializedName("hardware_version")
    val hardwareVersion: String
)
