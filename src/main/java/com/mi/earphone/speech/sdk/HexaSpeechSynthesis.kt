/*
 * Defines the contract a speech synthesis engine fulfils: setup, playback control, speaking state
 * and status callbacks.
 */
package com.mi.earphone.speech.sdk

import android.content.Context
import com.mi.earphone.speech.model.SpeechParams

interface HexaSpeechSynthesis {
    fun play(text: String)
    fun play(params: SpeechParams)
    fun release()
    fun pause()
    fun resume()
    fun stop()
    fun isSpeaking(): Boolean
    fun setSpeakStatusListener(listener: ISpeakStatusListener)
    fun initTTS(context: Context)
}
