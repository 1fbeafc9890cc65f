package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

/**
 * 小手->鸿蒙--body=AiRequestInfo序列化
 */
data class AlipayAqHealthEvent( override val eventId: String, var requestInfo: AiRequestInfo,
    val asrFinal: String,
    val asrFinalTime: Long
) : AppOutputEvent("aq-health", eventId = eventId)
