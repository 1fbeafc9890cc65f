/*
 * Carries a voice event name and source tag as an output event with an optional id.
 */
package com.mi.earphone.superaivs.data

data class SuperAivsVoiceEventOutput(
    val name: SuperAivsVoiceEventName,
    val from: String,
    override val eventId: String?
) :
    SuperAivsOutputAiEvent
