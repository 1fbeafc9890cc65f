/*
 * Input event for a suspected wake-up, with type, source and request info.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class WakeupSuspectEvent(
    val type: WakeUpType,
    val from: WakeUpFrom = WakeUpFrom.FROM_VOICE,
    val requestInfo: AiRequestInfo
) : InputAiEvent
