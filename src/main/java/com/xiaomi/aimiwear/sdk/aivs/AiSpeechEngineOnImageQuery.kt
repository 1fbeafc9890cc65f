/*
 * Captures a dialog id and request id, and on invocation reports an image query to each chat
 * listener in the engine's chat observer map.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnImageQuery(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val requestId: String,
) {
    operator fun invoke() {
        engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
            chatListener.onImageQuery(dialogId, requestId)
        }
    }
}
