package com.xiaomi.aimiwear.sdk.aivs.standbycp

/**
 * 待机算法音频缓存监听接口
 */
public interface IStandbyCpAudioCacheListener {
    /**
     * 是否需要音频缓存
     * SDK会在每次需要缓存决策时调用此方法，支持动态控制
     */
    public fun needAudioCache(): Boolean

    /**
     * 当第一次收到 audio 数据时回调（结合 needAudioCache() 使用）
     */
    public fun onAudioFirstReceived(data: ByteArray) {}

    /**
     * 当第2~N次收到 audio 数据时回调（结合 needAudioCache() 使用）
     */
    public fun onAudioFollowReceived(data: ByteArray) {}

    /**
     * 请求清空缓存列表
     *
     * @param reason 清空缓存的原因
     */
    public fun onCacheCleared(reason: String) {}

    /**
     * 发送缓存音频前的回调
     */
    public fun onStartSendingCachedAudio() {}
}
