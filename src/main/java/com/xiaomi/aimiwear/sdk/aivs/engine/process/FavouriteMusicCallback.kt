/*
 * Handles the result of playing the favourite music list: it logs the outcome at info level,
 * reports failures with error code and message to event tracking, and records Failed or Success
 * for the dialog.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class FavouriteMusicCallback(private val header: InstructionHeader, private val processor: InstructionProcessor, private val dialogId: String) : (Boolean, Int, String) -> Unit {

    override operator fun invoke(result: Boolean, errorState: Int, message: String) {
        mLogHooker?.i(TAG_PREFIX + "InstructionProcessor", "playFavouriteList MUSIC:$result")
        val state = if (!result) {
            EventTrack.onEventError(dialogId, EventTrackKv.STATE_NLP_EXEC_FAILED, header.fullName, errorState, message)
            ProcessResult.Failed
        } else {
            // The media type is saved as MUSIC only on success, and this happens before
            // recordResult is called.
            AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
            ProcessResult.Success
        }
        processor.recordResult(dialogId, state)
    }
}
