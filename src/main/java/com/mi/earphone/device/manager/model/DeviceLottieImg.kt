/*
 * Parcelable pair of a color code and an icon URL; Gson fills url from the JSON key "icon_url",
 * and @Keep guards against renaming.
 */
package com.mi.earphone.device.manager.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceLottieImg(val color: Int,
                           @SerializedName(value = "icon_url")
                           val url: String)
    : Parcelable
