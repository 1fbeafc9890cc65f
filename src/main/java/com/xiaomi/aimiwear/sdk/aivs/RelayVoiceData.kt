/*
 * Passes one voice buffer to sendVoiceData on every alipayObserverMaps observer.
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.relayVoiceData(voiceData: ByteArray) {
    alipayObserverMaps.forEach {
        it.value.sendVoiceData(voiceData)
    }
}
