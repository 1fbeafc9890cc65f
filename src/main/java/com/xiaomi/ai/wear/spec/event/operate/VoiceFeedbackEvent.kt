package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

/**
 * Description: 语音反馈
 */
data class VoiceFeedbackEvent(
    override val eventId: String,
    val requestInfo: AiRequestInfo,
    val requestType: String,
    val asrText: String,
    val voiceFilePath: String
) : AppOutputEvent("voice-feedback", eventId = eventId)
