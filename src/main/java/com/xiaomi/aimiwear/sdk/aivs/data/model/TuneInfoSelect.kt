/*
 * Pairs a deviceId string with a TuneInfo in one serializable record.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TuneInfoSelect(
    val deviceId: String,
    val info: TuneInfo,
)
