/*
 * Forwards an audio chunk to aiEngine, doing nothing while aiEngine is null.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

internal suspend fun SpeechEngineProxyImpl.postSpeechDataTask(data: ByteArray, offset: Int, length: Int, isEnd: Boolean) {
    aiEngine?.postData(data, offset, length, isEnd)
}
