/*
 * App and phone details serialized by Gson; Keep preserves field names under R8, and
 * SerializedName gives two snake_case keys.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfo(
    @SerializedName("phone_model") val phoneModel: String,
    val oaid: String,
    val platform: String,
    @SerializedName("app_version") val appVersion: String
)
