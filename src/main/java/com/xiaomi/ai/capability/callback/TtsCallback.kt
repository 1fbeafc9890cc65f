/*
 * Text-to-speech listener whose four methods each take an id string.
 */
package com.xiaomi.ai.capability.callback

interface TtsCallback {

    /**
     * Has an empty default body, so implementers may leave onSpeak out.
     */
    fun onSpeak(id: String, text: String, lang: String) {

    }

    fun onPlayStart(id: String, sampleRate: Int)

    fun onReceiveData(id: String, data: ByteArray)

    fun onPlayFinish(id: String)

}
