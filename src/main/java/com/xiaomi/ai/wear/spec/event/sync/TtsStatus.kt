package com.xiaomi.ai.wear.spec.event.sync

/**
 * TTS_THINKING is separate from TTS_PLAYING: the reply is still being prepared, nothing is
 * playing.
 */
enum class TtsStatus {
    /**
     * TTS 空闲
     */
    TTS_IDLE,
    /**
     * TTS 播放中
     */
    TTS_PLAYING,
    /**
     * TTS 正在思考
     */
    TTS_THINKING
}
