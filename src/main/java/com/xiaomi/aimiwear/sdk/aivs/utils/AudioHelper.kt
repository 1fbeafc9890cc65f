package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Volume and audio focus on the phone's AudioManager; one focus request is held at a time.
 */
object AudioHelper {

    private var focusRequest: AudioFocusRequest? = null

    private fun audioManager(context: Context): AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    fun isMusicActive(context: Context): Boolean = audioManager(context)?.isMusicActive == true

    fun streamVolume(context: Context, streamType: Int): Int = audioManager(context)?.getStreamVolume(streamType) ?: 0

    fun streamMaxVolume(context: Context, streamType: Int): Int = audioManager(context)?.getStreamMaxVolume(streamType) ?: 0

    fun setStreamVolume(context: Context, streamType: Int, volume: Int) {
        audioManager(context)?.setStreamVolume(streamType, volume, 0)
    }

    /** Asks for transient focus that ducks others; the listener hears later focus changes as granted or not. */
    fun requestAudioFocus(
        context: Context,
        focusGain: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
        onFocusChange: ((Boolean) -> Unit)? = null
    ): Boolean {
        val am = audioManager(context) ?: return false
        val gain = if (focusGain == AudioManager.STREAM_MUSIC) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK else focusGain
        val request = AudioFocusRequest.Builder(gain)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            .setOnAudioFocusChangeListener { change -> onFocusChange?.invoke(change > 0) }
            .build()
        val previous = focusRequest
        focusRequest = request
        val granted = am.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        // The earlier request is abandoned only after the new one, so focus is never handed back in between.
        previous?.let { am.abandonAudioFocusRequest(it) }
        return granted
    }

    fun requestAudioFocus(context: Context, onFocusChange: (Boolean) -> Unit): Boolean =
        requestAudioFocus(context, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, onFocusChange)

    fun abandonAudioFocus(context: Context, reason: String? = null): Boolean {
        val request = focusRequest ?: return true
        focusRequest = null
        return audioManager(context)?.abandonAudioFocusRequest(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
