/*
 * Stores an image response for a request in chat history, but only when a dialog id is known.
 */
package com.xiaomi.aimiwear_ui.service

internal suspend fun handleImageQuery(
    dialogId: String?,
    requestId: String,
    instructionJson: String?
) {
    if (dialogId != null) {
        MiLiteComponent.chatHistoryDbHelper.updateImageResponse(dialogId, requestId, instructionJson)
    }
}
