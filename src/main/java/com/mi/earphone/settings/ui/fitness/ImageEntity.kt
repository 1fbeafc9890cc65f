/*
 * Parcelable pair of a color int and an icon URL, which Gson reads from "icon_url".
 */
package com.mi.earphone.settings.ui.fitness

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImageEntity(val color: Int, @SerializedName("icon_url") val url: String) : Parcelable
