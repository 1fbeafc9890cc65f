/*
 * Stores a finished text reply in the dialog's chat record by passing putChatRecordWithLock a
 * block that sets the response and stream id.
 */
package com.xiaomi.aimiwear_ui.service

import kotlinx.coroutines.CoroutineScope

internal class AlipayTextResponseSaver(
    private val validDialogId: String,
    private val sessionId: String?,
    private val validResult: String,
    private val streamId: String?,
    private val instructionJson: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(validDialogId, sessionId) { chatRecord ->
            chatRecord.response = validResult
            chatRecord.streamId = streamId
            instructionJson?.let { instruction ->
                val instructionWithTime = MiLiteComponent.addTimeStampToJsonString(instruction)
                // Inserting at index 0 keeps the newest instruction first; when instructionList is
                // null the instruction is dropped.
                chatRecord.instructionList?.add(0, instructionWithTime)
            }
        }
    }
}
