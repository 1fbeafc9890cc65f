/*
 * Parcelable pair of a color code and a static icon URL; Gson reads url from "icon_url", and @Keep
 * keeps the names.
 */
package com.mi.earphone.device.manager.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceStaticImg(val color: Int,
                           @SerializedName("icon_url")
                           val url: String)
    : Parcelable
