/*
 * Handles the finishing result of a playback operation. A failure is logged as an error event, a
 * fixed prompt asks the user to act by hand, and Failed is recorded with the processor. A success
 * resumes the radio or music player if it is paused and records Success.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv

internal class SeekForwardCallback(
    private val dialogId: String?,
    private val header: InstructionHeader,
    private val processor: InstructionProcessor, private val isRadio: Boolean
) : (Boolean, Int, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, code: Int, message: String?) {
        if (!isSuccess) {
            EventTrack.onEventError(
                dialogId,
                EventTrackKv.STATE_NLP_EXEC_FAILED,
                header.fullName,
                code,
                message.orEmpty()
            )
            // The request_id extra is added only for a non-null dialogId; otherwise the extras
            // argument is null.
            AiSpeechEngine.INSTANCE.startTts(
                "本次操作失败了，请手动操作一下吧",
                dialogId?.let { mapOf("request_id" to it) }
            )
            processor.recordResult(dialogId, ProcessResult.Failed)
            return
        }
        // isRadio selects the player service to check, and a player that is already playing is not
        // touched.
        if (isRadio) {
            val radio = RadioApiService.INSTANCE
            if (radio.isPause()) {
                radio.resume()
            }
        } else {
            val mediaInfo = MusicApiService.INSTANCE
            if (mediaInfo.isPause()) {
                mediaInfo.resume()
            }
        }
        processor.recordResult(dialogId, ProcessResult.Success)
    }
}
