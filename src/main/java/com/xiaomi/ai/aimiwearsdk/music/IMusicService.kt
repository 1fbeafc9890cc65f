package com.xiaomi.ai.aimiwearsdk.music

import android.content.Context

/**
 * Playback contract for the SDK; MusicServiceManager falls back to a no-op implementation when
 * none is injected.
 */
interface IMusicService {
    /**
     * 初始化音乐服务
     * @param context 应用上下文
     * @param onCodeChanged 回调
     */
    fun init(context: Context, onCodeChanged: (String, String) -> Unit)

    /**
     * 停止音乐播放
     */
    fun stop()

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean

    /**
     * 获取当前播放状态字符串
     */
    fun playState(): String
}
