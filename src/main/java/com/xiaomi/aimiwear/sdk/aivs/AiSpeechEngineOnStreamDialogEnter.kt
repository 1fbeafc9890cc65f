/*
 * Announces entry into a stream dialog, with its type, id, optional card and page configuration
 * triples and instruction JSON, to each chat listener in the engine's chat observer map.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import kotlin.Triple

class AiSpeechEngineOnStreamDialogEnter(
    private val engine: AiSpeechEngine,
    private val sessionId: String?,
    private val dialogId: String?,
    private val streamType: String,
    private val streamId: String,
    private val cardConfig: Triple<String, String, String>?,
    private val pageConfig: Triple<String, String, String>?,
    private val instructionJson: String
) {
    operator fun invoke() {
        // Listeners are told only when the engine reports stream-dialog support; otherwise the
        // call does nothing.
        if (engine.isStreamDialogSupport())
            engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
                chatListener.onStreamDialogEnter(
                    sessionId, dialogId, streamType, streamId, cardConfig, pageConfig, instructionJson
                )
            }
    }
}
