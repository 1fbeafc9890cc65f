package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AddToChatHistoryTask(
    private val engine: AiSpeechEngine,
    private val sessionId: String?,
    private val dialogId: String,
    private val content: String,
    private val type: Int,
    private val timestamp: Long,
    private val isAgent: Boolean,
    private val isAiGenerate: Boolean,
) {
    fun execute() {
        // Every value in chatObserverMaps must be an ISpeechChatListener, or the cast throws
        // ClassCastException. An empty map sends nothing.
        engine.chatObserverMaps.forEach { (_, listener) ->
            (listener as ISpeechChatListener).addToChatHistory(
                sessionId, dialogId, content, type, timestamp, isAgent, isAiGenerate
            )
        }
    }
}
