package com.xiaomi.aimiwear_ui.service

internal suspend fun onParkingCard(
    validDialogId: String,
    sessionId: String,
    instructionJson: String?,
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(validDialogId, sessionId) {
        val resultString = with(MiLiteComponent) {
            // A null instructionJson becomes the text "null" via toString() before the timestamp
            // is added.
            instructionJson.toString().addTimeStampToJsonString()
        }
        // Inserted at index 0, newest instruction first; skipped when instructionList is null.
        instructionList?.add(0, resultString)
    }
}
