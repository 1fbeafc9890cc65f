/*
 * Pushes the new dialog id to every observer in alipayObserverMaps.
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.relayDialogId(dialogId: String) {
    alipayObserverMaps.forEach {
        it.value.updateDialogId(dialogId)
    }
}
