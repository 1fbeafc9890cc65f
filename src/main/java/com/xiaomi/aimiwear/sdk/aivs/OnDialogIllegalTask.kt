package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class OnDialogIllegalTask(
    private val engine: AiSpeechEngine,
    private val sessionId: String,
    private val dialogId: String,
) {
    fun execute() {
        // Sends the same session and dialog ids to each chat listener; any other type in the map
        // makes the cast throw.
        engine.chatObserverMaps.forEach { (_, listener) ->
            (listener as ISpeechChatListener).onDialogIllegal(sessionId, dialogId)
        }
    }
}
