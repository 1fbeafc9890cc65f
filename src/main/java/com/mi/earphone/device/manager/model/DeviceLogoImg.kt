/*
 * Parcelable value pairing an integer type with an image URL, which Gson reads from the icon_url
 * key.
 */
package com.mi.earphone.device.manager.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceLogoImg(val type: Int, @SerializedName("icon_url") val url: String): Parcelable
