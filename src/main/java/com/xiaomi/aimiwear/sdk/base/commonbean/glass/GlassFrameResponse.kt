/*
 * Holds one glasses frame's key, name, intro text and its image URLs as an immutable Parcelable
 * value, with parcel code generated from its eight constructor properties.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean.glass

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GlassFrameResponse(
    val connectedUrl: String,
    val glassesFrameKey: String,
    val introduce: String,
    val name: String,
    val notConnectedUrl: String,
    val thumbnailUrl: String,
    val url: String,
    val widgetUrl: String
) : Parcelable
