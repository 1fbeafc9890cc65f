package com.xiaomi.aimiwear.sdk.aivs.utils

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack

/**
 * Plays a short stretch of silence when a dialog gets audio focus, so that the Bluetooth audio
 * route is open before the first answer sound.
 */
object SilentAudioTrackHelper {
    private const val SAMPLE_RATE = 16000

    @Volatile
    private var playing = false

    fun playSilenceIfNeeded() {
        if (playing) return
        playing = true
        try {
            val bytes = ByteArray(SAMPLE_RATE / 5 * 2)
            val track = AudioTrack.Builder()
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).build())
                .setAudioFormat(
                    AudioFormat.Builder().setSampleRate(SAMPLE_RATE).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
                )
                .setBufferSizeInBytes(bytes.size)
                .setTransferMode(AudioTrack.MODE_STATIC)
                .build()
            track.write(bytes, 0, bytes.size)
            track.notificationMarkerPosition = bytes.size / 2
            track.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
                override fun onMarkerReached(t: AudioTrack?) {
                    t?.release()
                }

                override fun onPeriodicNotification(t: AudioTrack?) {}
            })
            track.play()
        } catch (e: Exception) {
            // no audio output here: nothing to open
        } finally {
            playing = false
        }
    }
}
