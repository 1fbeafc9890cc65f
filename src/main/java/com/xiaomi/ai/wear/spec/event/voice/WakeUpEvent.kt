/*
 * Input event for a confirmed wake-up, bundling its type, source and request info.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class WakeUpEvent(val type: WakeUpType, val from: WakeUpFrom, val requestInfo: AiRequestInfo) : InputAiEvent
