/*
 * Saves a parking card by prepending a timestamped copy of its instruction JSON to the locked chat
 * record's instruction list.
 */
package com.xiaomi.aimiwear_ui.service

internal suspend fun saveParkingCard(
    validDialogId: String,
    sessionId: String?,
    instructionJson: String?,
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(validDialogId, sessionId) {
        val resultString = MiLiteComponent.addTimeStampToJsonString(instructionJson.toString())
        // Index 0 puts this entry first, and a record whose list is null gets nothing added.
        it.instructionList?.add(0, resultString)
    }
}
