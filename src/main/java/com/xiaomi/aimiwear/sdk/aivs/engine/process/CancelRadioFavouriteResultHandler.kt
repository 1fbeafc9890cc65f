/*
 * Callback for the result of a radio cancel-favourite request. It maps the success flag to
 * ProcessResult.Success or Failed for the dialog on the processor, and on failure it also sends an
 * error event. Unlike the music result handlers, it sends no favourite event and logs only when
 * LOG_DEBUG is set.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class CancelRadioFavouriteResultHandler(
    private val header: InstructionHeader,
    private val processor: InstructionProcessor,
    private val dialogId: String
) : (Boolean, Int, String) -> Unit {
    override fun invoke(isOperationSuccess: Boolean, code: Int, msg: String) {
        if (LOG_DEBUG)
            mLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor",
                "CancelFromFavorites RADIO:$isOperationSuccess"
            )
        if (!isOperationSuccess) {
            // The error event carries the header's full name with the code and message the radio
            // service returned.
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
