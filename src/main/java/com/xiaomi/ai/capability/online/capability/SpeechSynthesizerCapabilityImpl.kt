package com.xiaomi.ai.capability.online.capability

import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability
import com.xiaomi.ai.capability.log.SmartLog

/**
 * Passes the TTS audio of the engine on: start with its sample rate, the audio buffers, then the
 * end, each with the dialog id.
 */
class SpeechSynthesizerCapabilityImpl(
    val ownerId: Int,
    val onBeginPlaying: (dialogId: String, sampleRate: Int) -> Unit,
    val onBuffer: (dialogId: String, data: ByteArray) -> Unit,
    val onFinishedPlaying: (dialogId: String) -> Unit,
) : SpeechSynthesizerCapability() {

    private val tag = "SpeechSynthesizerCapabilityImpl-[AC][$ownerId]"

    override fun onPlayStart(dialogId: String, sampleRate: Int) {
        SmartLog.i(tag, "onPlayStart, dialog: $dialogId, sampleRate: $sampleRate")
        onBeginPlaying(dialogId, sampleRate)
    }

    override fun onBuffer(dialogId: String, data: ByteArray) {
        onBuffer.invoke(dialogId, data)
    }

    override fun onPlayFinish(dialogId: String) {
        SmartLog.i(tag, "onPlayFinish, dialog: $dialogId")
        onFinishedPlaying(dialogId)
    }
}
