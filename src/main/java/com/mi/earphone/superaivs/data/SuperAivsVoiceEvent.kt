package com.mi.earphone.superaivs.data

import com.xiaomi.ai.wear.spec.event.InputAiEvent

/**
 * Carries the voice event name and its source tag as an InputAiEvent.
 */
data class SuperAivsVoiceEvent(val name: SuperAivsVoiceEventName, val from: String) : InputAiEvent
