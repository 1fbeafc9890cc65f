/*
 * Parcelable record of one scene's codec parameters built by AudioCodecConfig. frameBps and
 * decFrameSize default to null, though that parser always fills them.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioCodecHeader(
    val format: Int,
    val formatTag: String,
    val version: String,
    val sampleRate: Int,
    val channels: Int,
    val bits: Int,
    val frameBps: Int? = null,
    val frameDuration: Int,
    val frameSize: Int,
    val decFrameSize: Int? = null
) : Parcelable
