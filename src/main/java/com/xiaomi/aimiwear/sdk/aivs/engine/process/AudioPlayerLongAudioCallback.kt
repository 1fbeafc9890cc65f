/*
 * Records the result of a long-audio playback request on the processor under the dialog id, and
 * reports an error event with the code and message on failure.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv

class AudioPlayerLongAudioCallback(private val header: InstructionHeader, private val processor: InstructionProcessor, private val dialogId: String) : (Boolean, Int, String) -> Unit {

    override operator fun invoke(result: Boolean, errorState: Int, message: String) {
        if (!result) {
            EventTrack.onEventError(dialogId, EventTrackKv.STATE_NLP_EXEC_FAILED, header.fullName, errorState, message)
            processor.recordResult(dialogId, ProcessResult.Failed)
        } else {
            processor.recordResult(dialogId, ProcessResult.Success)
            // Only a successful start marks long audio as the current media type; a failure leaves
            // the previously saved type unchanged.
            AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO)
        }
    }
}
