/*
 * Parcelable holder for a list of image entities, which Gson reads from the JSON key "icon" into
 * imgList.
 */
package com.mi.earphone.settings.ui.fitness

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FitDetectionExtraData(
    @SerializedName("icon")
    var imgList: List<ImageEntity>
) : Parcelable
