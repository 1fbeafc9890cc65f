package com.mi.earphone.settings.util

import android.media.AudioFormat

/**
 * Plays silence over and over, one chunk of the given length after another, until [stop], so the
 * audio route stays open while nothing is spoken.
 */
class SilenceAudioHelper private constructor() {

    companion object {
        val instance by lazy { SilenceAudioHelper() }
    }

    private val player = AudioTrackPlayer(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
    @Volatile private var isPlaying = false

    fun play(chunkMs: Long) {
        if (isPlaying) return
        isPlaying = true
        player.start()
        enqueue(player.generateSilence(chunkMs))
    }

    private fun enqueue(silence: ByteArray) {
        player.enqueue(silence) { if (isPlaying) enqueue(silence) }
    }

    fun stop() {
        isPlaying = false
        player.stop()
    }
}
