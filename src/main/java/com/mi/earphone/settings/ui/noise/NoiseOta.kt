/*
 * Gson-parsed OTA entry: the app and firmware versions that an alternate gear list applies to,
 * read by NoiseReductionVM.getTransGears.
 */
package com.mi.earphone.settings.ui.noise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoiseOta(
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("fw_version")
    val earPhoneVersion: String?,   //耳机版本
    @SerializedName("gears")
    val otaLevels: List<Int>?
) : Parcelable
