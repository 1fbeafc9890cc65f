/*
 * Wraps one image question-answer instruction with its dialog and session ids and, when invoked,
 * hands it to every listener in the engine's chat observer map.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnImageQAContent(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val sessionId: String,
    private val imgInstruction: Instruction<*>
) {
    operator fun invoke() {
        engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
            chatListener.onImageQAContent(dialogId, sessionId, imgInstruction)
        }
    }
}
