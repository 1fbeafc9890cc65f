/*
 * A serializable record of vendor, speaker and tune name, kept through code shrinking.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TuneInfo(
    val vendor: String,
    val speaker: String,
    val tuneName: String
)
