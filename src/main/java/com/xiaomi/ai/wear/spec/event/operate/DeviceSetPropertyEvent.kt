package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.event.OutputAiEvent

/**
 * 小手->wearEngine adapter
 */
data class DeviceSetPropertyEvent(val name:String, val value:String,override val eventId: String): OutputAiEvent
