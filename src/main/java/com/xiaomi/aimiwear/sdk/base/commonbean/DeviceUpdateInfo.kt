/*
 * Describes one update available for a device, and is Parcelable so it can be passed between
 * Android components in a Parcel or Bundle.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable; only deviceId is a var, so it can be reassigned after construction.
 */
@Keep
@Parcelize
data class DeviceUpdateInfo(
    var deviceId: Long?,
    val packingAt: String?,
    val componentId: Int?,
    val productId: Int?,
    val baseVersion: String?,
    val description: String?,
    val sizeByte: Int?,
    val diff: Boolean?,
    val forceUpgrade: Boolean?,
    val version: String?,
    val channel: Int?,
    val url: String?,
    val onlineUrl: String?,
    val checksum: String?,
    val checksumAlgorithm: String?
) : Parcelable
