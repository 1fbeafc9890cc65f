package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.event.OutputAiEvent

/**
 * Payload=AppAction序列化
 * 小手->wearEngine adapter
 */
data class DeviceActionEvent(val name:String, val payload:String,override val eventId: String):
        OutputAiEvent
