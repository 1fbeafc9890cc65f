/*
 * Carries a parking card's title, subtitle, url and instruction JSON, plus dialog and session ids,
 * and on invocation forwards them unchanged to every chat listener in the engine's chat observer
 * map.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener

class AiSpeechEngineOnParkingCard(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val sessionId: String,
    private val title: String,
    private val subTitle: String,
    private val url: String,
    private val instructionJson: String) {
    operator fun invoke() {
        engine.chatObserverMaps.forEach { (_, chatListener: ISpeechChatListener) ->
            chatListener.onParkingCard(dialogId, sessionId, title, subTitle, url, instructionJson)
        }
    }
}
