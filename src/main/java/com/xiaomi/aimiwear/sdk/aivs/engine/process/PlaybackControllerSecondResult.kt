/*
 * Same mapping as PlaybackControllerResult, for callbacks whose message may be null. Success and
 * failure become ProcessResult.Success or Failed for the dialog, and failure also sends an error
 * event.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv

class PlaybackControllerSecondResult(
    val header: InstructionHeader,
    private val processor: InstructionProcessor,
    private val dialogId: String?
) : (Boolean, Int, String?) -> Unit {
    override fun invoke(isOperationSuccess: Boolean, code: Int, msg: String?) {
        if (!isOperationSuccess) {
            EventTrack.onEventError(
                dialogId,
                EventTrackKv.STATE_NLP_EXEC_FAILED,
                header.fullName,
                code,
                msg.orEmpty()
            )
            processor.recordResult(
                dialogId,
                ProcessResult.Failed
            )
        } else {
            processor.recordResult(
                dialogId,
                ProcessResult.Success
            )
        }
    }
}
