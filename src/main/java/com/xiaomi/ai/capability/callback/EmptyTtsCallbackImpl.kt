/*
 * Open class that implements every method of TtsCallback, so subclasses can extend it and override
 * what they need; its onSpeak replaces the interface's empty default body.
 */
package com.xiaomi.ai.capability.callback

open class EmptyTtsCallbackImpl: TtsCallback{
    override fun onPlayStart(id: String, sampleRate: Int) {
        TODO("Not yet implemented")
    }

    override fun onReceiveData(id: String, data: ByteArray) {
        TODO("Not yet implemented")
    }

    override fun onPlayFinish(id: String) {
        TODO("Not yet implemented")
    }

    override fun onSpeak(id: String, text: String, lang: String) {
        TODO("Not yet implemented")
    }
}
