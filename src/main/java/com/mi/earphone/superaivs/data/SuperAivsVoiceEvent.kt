package com.mi.earphone.superaivs.data

import p8.AivsEvent

/**
 * Carries the voice event name and its source tag as an AivsEvent.
 */
data class SuperAivsVoiceEvent(val name: SuperAivsVoiceEventName, val from: String) : AivsEvent
