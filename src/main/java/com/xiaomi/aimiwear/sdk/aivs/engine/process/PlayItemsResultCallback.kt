/*
 * Records the outcome of playing a list of items as music for the dialog; failures are also
 * reported as an error event and a play-fail event carrying the error state as the execute result.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class PlayItemsResultCallback(private val processor: InstructionProcessor, private val dialogId: String, private val fullName: String, private val ids: ArrayList<*>) : (Boolean, Int, String) -> Unit {

    override operator fun invoke(result: Boolean, errorState: Int, message: String) {
        // Only the first id is logged; firstOrNull keeps an empty list from throwing and prints
        // null instead.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "ids[0]: ${ids.firstOrNull()} playItems:$result,$errorState,$message")

        // The media type is saved before the result is checked, so it becomes MUSIC even when
        // playback fails.
        AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
        if (!result) {
            EventTrack.onEventError(dialogId, EventTrackKv.STATE_NLP_EXEC_FAILED, fullName, errorState, message)
            processor.recordResult(dialogId, ProcessResult.Failed)
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "音乐播放失败了 dialogId=$dialogId")
            EventTrack.trackPlayFailResultEvent(audioType = "music", playResult = "fail", executeResult = "${errorState}", requestId = dialogId)
        } else {
            processor.recordResult(dialogId, ProcessResult.Success)
        }
    }
}
