/*
 * Parcelable record of nullable image URLs for one skin type: home, device, detail and big detail.
 */
package com.mi.earphone.settings.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SkinDataUrl(
    val type: String?,
    val home_url: String?,
    val device_url:String?,
    val detail_url:String?,
    val detail_big_url:String?
) : Parcelable
