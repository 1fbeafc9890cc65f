package com.xiaomi.aimiwear_ui.service

internal suspend fun onQueryRecognize(
    validDialogId: String,
    sessionId: String,
    isFromPostImageForLinkImgId: Boolean?,
    validQuery: String,
    streamId: String,
    instructionJson: String?,
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(validDialogId, sessionId) {
        // Only an explicit false sets the query; null and true both leave it unchanged.
        if (isFromPostImageForLinkImgId == false) {
            query = validQuery
        }
        this.streamId = streamId
        // Unlike onParkingCard, a null instructionJson adds nothing to instructionList.
        instructionJson?.let { json ->
            val resultString = with(MiLiteComponent) { json.addTimeStampToJsonString() }
            instructionList?.add(0, resultString)
        }
    }
}
