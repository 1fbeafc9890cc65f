package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.event.OutputAiEvent

/**
 * body:DeviceProtocol序列化
 * 小手->wearEngine adapter
 */
data class DeviceExecuteEvent(val directive:String,override val eventId: String):
        OutputAiEvent
