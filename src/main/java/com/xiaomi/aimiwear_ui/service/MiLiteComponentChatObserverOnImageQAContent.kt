/*
 * Updates the chat record for a dialog and session under a lock by running an
 * ImageQAContentRecordUpdater built from the instruction, dialog id and the caller's coroutine
 * scope.
 */
package com.xiaomi.aimiwear_ui.service

import com.xiaomi.ai.api.common.Instruction
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveImageQAContent(
    validDialogId: String,
    sessionId: String?,
    imgInstruction: Instruction<*>?,
    dialogId: String
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(
        validDialogId,
        sessionId,
    ) {
        ImageQAContentRecordUpdater(imgInstruction, dialogId, this@saveImageQAContent)(it)
    }
}
