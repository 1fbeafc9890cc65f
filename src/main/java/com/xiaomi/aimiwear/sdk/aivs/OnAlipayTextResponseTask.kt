/*
 * Carries one text response and, on execute, delivers it to onAlipayTextResponseSynthesizer on
 * every listener in engine.chatObserverMaps, with the dialog id first mapped through
 * imageEventProcess.
 */
package com.xiaomi.aimiwear.sdk.aivs


class OnAlipayTextResponseTask(
    private val engine: AiSpeechEngine,
    private val dialogId: String,
    private val sessionId: String,
    private val result: String?,
    private val isFinal: Boolean,
    private val instructionJson: String,
    private val streamId: String?,
) {
    fun execute() {
        // The mapping runs once before the loop, so all listeners get the same id; note that the
        // listener call takes sessionId before the dialog id.
        val imageQueryDialogId =
            engine.imageEventProcess.imageQueryDialogId(dialogId)
        engine.chatObserverMaps.forEach { (_, listener) ->
            listener.onAlipayTextResponseSynthesizer(
                sessionId,
                imageQueryDialogId,
                result,
                isFinal,
                instructionJson,
                streamId
            )
        }
    }
}
