package com.mi.earphone.settings.util

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.xiaomi.fitness.common.utils.AppUtil

/**
 * Sends the app's speech either to the phone's speaker or to the earphone, and holds transient audio
 * focus while translated speech plays.
 */
class AudioRouteUtil private constructor() {

    companion object {
        private val route by lazy { AudioRouteUtil() }

        fun getInstance() = route
    }

    private val audioManager get() = AppUtil.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var focusRequest: AudioFocusRequest? = null

    /** Whether any app plays music at this moment. */
    val isMusicActive: Boolean get() = audioManager.isMusicActive

    fun requestAudioFocus(): Boolean {
        val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
        focusRequest = request
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }

    /** Plays through the phone's loudspeaker. */
    fun playByPhone() {
        audioManager.isSpeakerphoneOn = true
    }

    /** Plays through the earphone; with [on] false the route goes back to the system's choice. */
    fun playByHeadset(on: Boolean = true) {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = if (on) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
    }
}
