/*
 * Callback for the outcome of a playback control. It records ProcessResult.Success or Failed for
 * the dialog on the processor, and on failure it first sends an error event with the header's full
 * name, code and message. The dialogId may be null and is passed on as it is.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv

class PlaybackControllerResult(
    val header: InstructionHeader,
    private val processor: InstructionProcessor,
    private val dialogId: String?
) : (Boolean, Int, String) -> Unit {
    override fun invoke(isOperationSuccess: Boolean, code: Int, msg: String) {
        if (!isOperationSuccess) {
            EventTrack.onEventError(
                dialogId,
                EventTrackKv.STATE_NLP_EXEC_FAILED,
                header.fullName,
                code,
                msg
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
