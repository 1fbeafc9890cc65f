/*
 * Gives the app one global entry point for text-to-speech: each method forwards its call unchanged
 * to one shared HexaSpeechSynthesisAndroidImpl, so setup, playback, status checks and listener
 * registration all act on the same instance.
 */
package com.mi.earphone.speech.sdk

import android.annotation.SuppressLint
import android.content.Context
import com.mi.earphone.speech.model.SpeechParams

@SuppressLint("StaticFieldLeak")
object HexaSpeechSDK {
    /**
     * Created when the object is first accessed and shared by every caller for the life of the
     * process.
     */
    private var hexaSpeechSynthesis: HexaSpeechSynthesisAndroidImpl = HexaSpeechSynthesisAndroidImpl()

    fun play(params: SpeechParams) {
        hexaSpeechSynthesis.play(params)
    }

    fun play(text: String) {
        hexaSpeechSynthesis.play(text)
    }

    fun initSpeechSynthesis(context: Context) {
        hexaSpeechSynthesis.initTTS(context)
    }

    fun isSpeaking(): Boolean {
        return hexaSpeechSynthesis.isSpeaking()
    }

    fun release() {
        hexaSpeechSynthesis.release()
    }

    fun setSpeakListener(listener: ISpeakStatusListener) {
        hexaSpeechSynthesis.setSpeakStatusListener(listener)
    }

    fun stop() {
        hexaSpeechSynthesis.stop()
    }
}
