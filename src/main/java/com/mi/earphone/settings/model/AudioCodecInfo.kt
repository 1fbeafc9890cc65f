/*
 * Parcelable Room entity holding one audio codec setup per device address; the companion presets
 * leave the address empty and differ only in format, frame timing and sizes.
 */
package com.mi.earphone.settings.model

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "audio_codec_info", primaryKeys = ["address"])
data class AudioCodecInfo(
    val address: String, // 设备地址，唯一键属性
    val formatTag: String,
    val sampleRate: Int,
    val channels: Int,
    val bits: Int,
    val frameBps: Int? = null,
    val frameDuration: Int,
    val frameSize: Int,
    val decFrameSize: Int? = null
) : Parcelable {
    companion object {
        fun getLC3(): AudioCodecInfo {
            // decFrameSize 320 is 10 ms of 16 kHz mono 16-bit PCM: 160 samples × 2 bytes.
            return AudioCodecInfo("", "LC3", 16000, 1, 16, 0, 10 * 1000, 20, 320)
        }

        fun getOGG(): AudioCodecInfo {
            return AudioCodecInfo("", "ogg", 16000, 1, 16, 0, 20 * 1000, 40, 640)
        }
    }
}
