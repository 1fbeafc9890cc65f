/*
 * Gson model of a feature's minimum app and firmware versions.
 */
package com.mi.earphone.settings.util

import com.google.gson.annotations.SerializedName

data class FunctionVersion(
    @SerializedName("app_version") val appVer: String?,
    @SerializedName("fw_version") val fwVer: String?
)
