package com.xiaomi.ai.wear.spec.event.operate

/**
 * 表示 TTS 结束的事件
 * tts-stop
 *
 * @param reason 结束播放 TTS/音频的原因
 */
data class XiaoaiTTSStopedEvent(
    override val eventId: String,
    val reason: String,
) : AppOutputEvent("tts-stop",eventId = eventId)
