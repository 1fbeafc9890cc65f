/*
 * Pairs a voice action with a source string; being both input and output, one object can flow
 * either way.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.OutputAiEvent

data class VoiceEvent(val name: VoiceEventName, val from: String, override val eventId: String = "") :
    InputAiEvent, OutputAiEvent
