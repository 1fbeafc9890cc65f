/*
 * A result with a status code, a message and an event id, typed as both an input and an output AI
 * event.
 */
package com.xiaomi.ai.wear.spec

import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.OutputAiEvent

data class AiWearSdkResult(
    val code: AiWearSdkResultCode,
    val msg: String,
    override val eventId: String
): InputAiEvent, OutputAiEvent
