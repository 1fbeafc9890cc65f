/*
 * Outward event carrying a name and a map of string pairs.
 */
package com.xiaomi.ai.wear.spec.event

data class TrackPointEvent(val name:String, val map: Map<String, String>, override val eventId: String):
        OutputAiEvent
