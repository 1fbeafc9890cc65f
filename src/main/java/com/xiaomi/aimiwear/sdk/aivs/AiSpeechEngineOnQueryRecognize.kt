/*
 * Forwards a recognized query, with its final flag and instruction JSON, to each chat listener in
 * the engine's chat observer map when invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnQueryRecognize(
    private val engine: AiSpeechEngine,
    private val sessionId: String,
    private val dialogId: String,
    private val query: String,
    private val isFinal: Boolean,
    private val isFromPostImageForLinkImgId: Boolean?,
    private val instructionJson: String,
    private val streamId: String?) {
    operator fun invoke() {
        // Session id goes before dialog id here; the nullable image-link flag and stream id are
        // passed through as given, null included.
        engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
            chatListener.onQueryRecognize(sessionId, dialogId, query, isFinal, isFromPostImageForLinkImgId, instructionJson, streamId)
        }
    }
}
