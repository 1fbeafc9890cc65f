/*
 * Reports a response's bottom explanation to every chat listener in the engine's chat observer
 * map, after mapping its dialog id through the engine's image event process.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnResponseBottomExplain(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val sessionId: String,
    private val bottomExplain: String,
    private val instructionJson: String) {
    operator fun invoke() {
        // Listeners receive the id returned by imageQueryDialogId for this dialog, not the raw
        // dialog id, and get the session id as the first argument.
        engine.imageEventProcess.imageQueryDialogId(dialogId)
            .let { id ->
                engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
                    chatListener.onResponseBottomExplain(sessionId, id, bottomExplain, instructionJson)
                }
            }
    }
}
