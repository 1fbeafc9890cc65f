package com.xiaomi.aimiwear.sdk.aivs


class OnDialogIllegalTask(
    private val engine: AiSpeechEngine,
    private val sessionId: String,
    private val dialogId: String,
) {
    fun execute() {
        // Sends the same session and dialog ids to each chat listener.
        engine.chatObserverMaps.forEach { (_, listener) ->
            listener.onDialogIllegal(sessionId, dialogId)
        }
    }
}
