/*
 * Listener for standby wake-up audio. needAudioCache returns true, so caching is requested. Every
 * other callback is passed unchanged to the interface's default implementation.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.aimiwear.sdk.aivs.standbycp.IStandbyCpAudioCacheListener

/**
 * 待机语音唤醒音频缓存监听器
 */
class StandbyAudioCacheListener : IStandbyCpAudioCacheListener{

    /**
     * 需要缓存音频
     */
    override fun needAudioCache() = true

    /**
     * 交给接口默认实现处理
     */
    override fun onAudioFirstReceived(audio: ByteArray) {
        // First and following audio chunks arrive through separate callbacks, and both keep the
        // default handling.
        super.onAudioFirstReceived(audio)}

    /**
     * 交给接口默认实现处理
     */
   override fun onAudioFollowReceived(audio: ByteArray) {
        super.onAudioFollowReceived(audio)}


    /**
     * 交给接口默认实现处理
     */
    override fun onStartSendingCachedAudio() {
        super.onStartSendingCachedAudio()
    }

    /**
     * 交给接口默认实现处理
     */
    override fun onCacheCleared(cid: String) {
        super.onCacheCleared(cid)
    }
}
