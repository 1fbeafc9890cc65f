/*
 * Output AI event carrying an action name and its string payload, with a nullable event ID
 * required by the interface.
 */
package com.mi.earphone.superaivs.data

data class SuperAivsActionEvent(val name: String, val payload: String, override val eventId: String?) : SuperAivsOutputAiEvent
