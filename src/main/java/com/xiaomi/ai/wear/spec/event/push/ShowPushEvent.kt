/*
 * Push input event with a type, an optional title and message, and a delay defaulting to 0.
 */
package com.xiaomi.ai.wear.spec.event.push

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class ShowPushEvent(
    val type: ShowPushEventType,
    val title: String? = null,
    val message: String? = null,
    val delaySeconds: Int = 0
) : InputAiEvent
