/*
 * Audio format constants: 16000 Hz, one channel, 32000 bytes per second, and 32768-byte maximum
 * input.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

internal object AudioPm {
    const val WAV_HEADER_LENGTH = 10602800L
    const val MP3_BITRATE = 32
    const val BYTES_PER_SECOND = 32000
    const val SAMPLE_RATE = 16000
    const val CHANNELS = 1
    const val MAX_INPUT_SIZE = 32 * 1024
    const val AUDIO_TRACK_BUFFER_DEFAULT = 1380

}
