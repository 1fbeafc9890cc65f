/*
 * Callback that reports a Template.Toast instruction result to event tracking, attaching the
 * template text, possibly null, as the message.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack

class FetchDeviceLogToastCallback(
    private val instruction: Instruction<*>,
    private val dialogId: String,
    private val startTime: Long
) : (Boolean, String?) -> Unit {
    override fun invoke(status: Boolean, templateText: String?) {
        // Only instructions with an id are tracked. A true status becomes "success" and false
        // becomes "fail", and the duration runs from startTime to this call.
        instruction.id?.let {
            EventTrack.trackInstructionProcessorResultEvent(
                requestId = dialogId,
                commandId = it,
                name = "Template.Toast",
                status = if (status) "success" else "fail",
                type = "CERTAINLY",
                message = templateText,
                startTime = startTime,
                endTime = System.currentTimeMillis()
            )
        }
    }
}
