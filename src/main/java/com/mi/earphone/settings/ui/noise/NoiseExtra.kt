/*
 * Parcelable Gson model of a noise function's extra JSON; NoiseReductionVM treats any auto_fit as
 * auto support and lets matching otaList gears override levels.
 */
package com.mi.earphone.settings.ui.noise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class NoiseExtra(
    @SerializedName("auto_fit")
    val auto: Int?,
    @SerializedName("tws_gear")
    val levels: IntArray?,
    @SerializedName("anc_wear_type")
    val ancWearType: Int?,
    @SerializedName("ota_tws_gear")
    val otaList: List<NoiseOta>?
) : Parcelable
