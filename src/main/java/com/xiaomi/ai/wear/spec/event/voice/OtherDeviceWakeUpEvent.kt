/*
 * Carries the timestamp of a wake-up on another device as an input event.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class OtherDeviceWakeUpEvent(val timeStamp: Long) : InputAiEvent
