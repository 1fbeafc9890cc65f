/*
 * Handles the result of playing the favourite radio list: it logs it when debug logging is on,
 * reports failures to event tracking and records Failed or Success for the dialog on the
 * processor.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class FavouriteRadioCallback(private val header: InstructionHeader, private val processor: InstructionProcessor, private val dialogId: String) : (Boolean, Int, String) -> Unit {

    override operator fun invoke(result: Boolean, errorState: Int, message: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "playFavouriteList RADIO:$result")

        val state = if (!result) {
            EventTrack.onEventError(dialogId, EventTrackKv.STATE_NLP_EXEC_FAILED, header.fullName, errorState, message)
            ProcessResult.Failed
        } else {
            // A favourite radio list that starts playing is stored as LONG_AUDIO rather than as
            // its own type, and only on success.
            AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO)
            ProcessResult.Success
        }
        // The result is recorded in both branches, once per invocation.
        processor.recordResult(dialogId, state)
    }
}
