/*
 * Callback for the outcome of showing a Template.Toast. It sends one processor-result event built
 * from the dialog id, command id and start time held in processor.chatToastCache, with the current
 * time as the end time.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack

class TemplateToastResultHandler(private val processor: InstructionProcessor) :
    (Boolean, String?) -> Unit {
    override fun invoke(result: Boolean, error: String?) {
        EventTrack.trackInstructionProcessorResultEvent(
            requestId = processor.chatToastCache.dialogId,
            commandId = processor.chatToastCache.commandId,
            name = "Template.Toast",
            status = if (result) "success" else "fail", type = "CERTAINLY", message = error,
            startTime = processor.chatToastCache.startTime, endTime = System.currentTimeMillis()
        )
    }
}
