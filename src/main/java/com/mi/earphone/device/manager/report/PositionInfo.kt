/*
 * Holds an IP and a time zone; ip defaults to empty, and Gson writes the time zone under tz.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PositionInfo(
    val ip: String = "",
    @SerializedName("tz")
    val timeZone: String
)
