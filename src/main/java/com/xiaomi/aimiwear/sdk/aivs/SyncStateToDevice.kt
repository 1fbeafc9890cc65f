/*
 * Sends the dialog, engine and TTS state codes to every engine observer.
 */
package com.xiaomi.aimiwear.sdk.aivs

suspend fun AiSpeechEngine.syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {
    engineObserverMaps.forEach {
        it.value.syncStateToDevice(dialogState, engineState, ttsState)
    }
}
