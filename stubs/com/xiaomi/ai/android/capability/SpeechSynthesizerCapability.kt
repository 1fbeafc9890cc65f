// Stand-in for the speech SDK's synthesis capability: the Engine hands the TTS audio of a dialog here.
package com.xiaomi.ai.android.capability

abstract class SpeechSynthesizerCapability : Capability() {
    abstract fun onPlayStart(dialogId: String, sampleRate: Int)

    abstract fun onBuffer(dialogId: String, data: ByteArray)

    abstract fun onPlayFinish(dialogId: String)
}
