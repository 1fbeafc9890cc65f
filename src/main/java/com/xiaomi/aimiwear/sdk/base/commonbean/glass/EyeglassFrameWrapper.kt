/*
 * Wraps a mutable list of GlassFrameResponse entries, which may be null, so the whole list can be
 * passed as one Parcelable.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean.glass

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EyeglassFrameWrapper(
    var list: MutableList<GlassFrameResponse?>
) : Parcelable
