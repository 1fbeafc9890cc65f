/*
 * Turns the boolean outcome of a radio add-to-favourites request into a ProcessResult and records
 * it on the shared processor under the dialog id.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class AddToFavouriteRadioCallback(private val header: InstructionHeader, private val processor: InstructionProcessor, private val dialogId: String) : Function3<Boolean, Int, String, Unit> {
    override fun invoke(result: Boolean, errorState: Int, errorMsg: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "AddToFavorites RADIO:$result")

        // On failure the error code and message go to event tracking before Failed is chosen;
        // success reports nothing and only records Success.
        val state = if (!result) {
            EventTrack.onEventError(dialogId, EventTrackKv.STATE_NLP_EXEC_FAILED, header.fullName, errorState, errorMsg)
            ProcessResult.Failed
        } else {
            ProcessResult.Success
        }
        processor.recordResult(dialogId, state)
    }
}
