/*
 * Passes one voice buffer to sendRowVoiceData on every alipayObserverMaps observer.
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.relayRowVoiceData(voiceData: ByteArray) {
    alipayObserverMaps.forEach {
        it.value.sendRowVoiceData(voiceData)
    }
}
