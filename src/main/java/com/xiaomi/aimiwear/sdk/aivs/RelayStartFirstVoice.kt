/*
 * Calls startFirstVoice on every observer registered in alipayObserverMaps.
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.relayStartFirstVoice() {
    alipayObserverMaps.forEach {
        it.value.startFirstVoice()
    }
}
