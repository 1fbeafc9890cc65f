/*
 * Gson-mapped body that carries the accredit_switch flag as a Boolean.
 */
package com.xiaomi.aimiwear.sdk.aivs.family

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SmartFamily(
    @SerializedName("accredit_switch")
    val accreditSwitch: Boolean
)
