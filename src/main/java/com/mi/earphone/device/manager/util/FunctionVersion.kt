/*
 * Gson target for the required app_version and fw_version strings; either may be null.
 */
package com.mi.earphone.device.manager.util

import com.google.gson.annotations.SerializedName

data class FunctionVersion(
    @SerializedName("app_version")
    val appVer: String?,
    @SerializedName("fw_version")
    val fwVer: String?
)
