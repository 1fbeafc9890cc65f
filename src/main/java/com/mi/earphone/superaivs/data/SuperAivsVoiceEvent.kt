package com.mi.earphone.superaivs.data

import com.xiaomi.ai.wear.spec.event.InputAiEvent as AivsEvent

/**
 * Carries the voice event name and its source tag as an AivsEvent.
 */
data class SuperAivsVoiceEvent(val name: SuperAivsVoiceEventName, val from: String) : AivsEvent
