package com.mi.earphone.speech.sdk

/**
 * Speaking status of the text-to-speech read-out; a listener overrides only the events it needs.
 */
interface ISpeakStatusListener {
    fun onFirstStart() {}
    fun onStart() {}
    fun onDone() {}
    fun onStop() {}
    fun onAllDone() {}
}
