package com.xiaomi.aimiwear.sdk.aivs.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Define different tts status
 */
@IntDef(TtsState.TTS_IDLE, TtsState.TTS_PLAYING, TtsState.TTS_THINKING)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TtsState {
    /**
     * The three states are distinct Ints; a new state needs a new value and an entry in the IntDef
     * list.
     */
    companion object {
        const val TTS_IDLE = 0
        // TTS is playing, includes tts already prepare and tts play end with out_start mic wakeup
        const val TTS_PLAYING = 1
        // TTS_THINKING is tts thinking, includes tts playend and wait stream tts if follow streamtts
        // and tts prepare but has delay for prestart
        const val TTS_THINKING = 2
    }
}
