package com.xiaomi.ai.wear.spec.event.sync

/**
 * STANDBY_IMMERSIVE cannot be interacted with directly and responds with delay; only the watch can
 * start requests.
 */
enum class VoiceStatus {
    /**
     * 闲置
     */
    VOICE_IDLE,
    /**
     * 唤醒（刚唤醒，还没录音）
     */
    WAKE_UP,
    /**
     * 录音中
     */
    RECORDING,
    /**
     * 待机
     */
    STANDBY,
    /**
     * 主动拾音待机
     */
    STANDBY_CP,
    /**
     * 沉浸式待机
     *
     * 该状态不可主动交互，响应有延迟，只能由手表发起请求
     */
    STANDBY_IMMERSIVE,
    /**
     * 答复中
     */
    VOICE_FEEDBACK,
}
