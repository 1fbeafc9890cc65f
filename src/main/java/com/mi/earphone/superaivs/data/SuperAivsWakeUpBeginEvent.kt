/*
 * Input event that pairs a wake-up type with its request info when wake-up begins.
 */
package com.mi.earphone.superaivs.data

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class SuperAivsWakeUpBeginEvent(
    val type: SuperAivsWakeUpType,
    val requestInfo: SuperAivsRequestInfo
) : InputAiEvent
