/*
 * Holds a dialog id and session id and, when invoked, signals local memory to each chat listener
 * in the engine's chat observer map.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnLocalMemory(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val sessionId: String,
) {
    operator fun invoke() {
        engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
            chatListener.onLocalMemory(dialogId, sessionId)
        }
    }
}
