/*
 * Sets the bottom explanation on the locked chat record for a dialog and session, and passes the
 * processed instruction JSON along with the write.
 */
package com.xiaomi.aimiwear_ui.service

internal suspend fun saveBottomExplain(
    validDialogId: String,
    sessionId: String?,
    processedInstructionJson: String?,
    validBottomExplain: String
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(
        validDialogId,
        sessionId,
        processedInstructionJson
    ) {
        it.bottomExplain = validBottomExplain
    }
}
