package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack

class FetchDeviceLogToastCallback(
    private val instruction: Instruction<*>,
    private val dialogId: String,
    private val startTime: Long
) : (Boolean, String?) -> Unit {
    override fun invoke(status: Boolean, templateText: String?) {
        // The whole event is skipped when the instruction id is null.
        instruction.id?.let {
            EventTrack.trackInstructionProcessorResultEvent(
                dialogId = dialogId,
                instructionId = it,
                instructionName = "Template.Toast",
                resultStatus = if (status) "success" else "fail",
                resultCode = "CERTAINLY",
                errorMessage = templateText,
                startTime = startTime,
                completeTime = System.currentTimeMillis(),
                finish = true
            )
        }
    }
}
