/*
 * Writes a recognized query into the locked chat record for a dialog and session, along with its
 * stream id and a timestamped instruction.
 */
package com.xiaomi.aimiwear_ui.service

internal suspend fun saveQueryRecognize(
    validDialogId: String,
    sessionId: String?,
    isFromPostImageForLinkImgId: Boolean?,
    validQuery: String,
    streamId: String?,
    instructionJson: String?,
) {
    MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLock(validDialogId, sessionId) { record -> with(record) {
        /**
         * Only an explicit false sets the query; true or null keeps the stored one.
         */
        if (isFromPostImageForLinkImgId == false) {
            query = validQuery
        }
        /**
         * This overwrites the stored stream id even when the new one is null.
         */
        this.streamId = streamId
        instructionJson?.let { json ->
            val resultString = MiLiteComponent.addTimeStampToJsonString(json)
            instructionList?.add(0, resultString)
        }
    } }
}
