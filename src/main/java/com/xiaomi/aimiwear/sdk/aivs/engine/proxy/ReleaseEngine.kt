/*
 * Clears user data on all three engines before releasing any of them. It then nulls the fields so
 * later tasks skip them, and releases mpLayer last.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

internal suspend fun SpeechEngineProxyImpl.releaseEngineTask() {
    aiEngine?.clearUserData()
    imageEngine?.clearUserData()
    ttsEngine?.clearUserData()
    aiEngine?.release()
    imageEngine?.release()
    ttsEngine?.release()
    aiEngine = null
    imageEngine = null
    ttsEngine = null
    mpLayer.release()
}
