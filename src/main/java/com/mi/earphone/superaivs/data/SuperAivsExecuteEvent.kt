/*
 * Output AI event carrying one directive string plus a nullable event ID from the shared
 * interface.
 */
package com.mi.earphone.superaivs.data

data class SuperAivsExecuteEvent(val directive: String, override val eventId: String?) : SuperAivsOutputAiEvent
