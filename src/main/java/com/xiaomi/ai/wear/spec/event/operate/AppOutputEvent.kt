package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.event.OutputAiEvent

/**
 * 小手-出向鸿蒙
 */
open class AppOutputEvent(val action: String, val payload: String="", override val eventId: String): OutputAiEvent
