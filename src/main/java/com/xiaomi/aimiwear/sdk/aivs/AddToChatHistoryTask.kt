/*
 * Holds one chat-history entry and, on execute, passes all seven values unchanged to
 * addToChatHistory on every listener in engine.chatObserverMaps, ignoring the map keys.
 */
package com.xiaomi.aimiwear.sdk.aivs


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
        // An empty map sends nothing.
        engine.chatObserverMaps.forEach { (_, listener) ->
            listener.addToChatHistory(
                sessionId, dialogId, content, type, timestamp, isAgent, isAiGenerate
            )
        }
    }
}
