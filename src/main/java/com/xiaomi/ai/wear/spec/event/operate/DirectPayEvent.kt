/*
 * Wraps a direct payment request as an app output event tagged "park-pay", holding request info, a
 * PayChannel, and the asrFinal text with its asrFinalTime. The equals and hashCode overrides use
 * the same five properties in the same order, so equal events hash alike.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

data class DirectPayEvent(
    override val eventId: String,
    var requestInfo: AiRequestInfo,
    val payChannel: PayChannel,
    val asrFinal: String,
    val asrFinalTime: Long
) : AppOutputEvent("park-pay", eventId = eventId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectPayEvent) return false

        if (eventId != other.eventId) return false
        if (requestInfo != other.requestInfo) return false
        if (payChannel != other.payChannel) return false
        if (asrFinal != other.asrFinal) return false
        if (asrFinalTime != other.asrFinalTime) return false

        return true
    }

    /**
     * requestInfo is a var, so reassigning it changes this hash for an event already stored in a
     * hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + requestInfo.hashCode()
        result = 31 * result + payChannel.hashCode()
        result = 31 * result + asrFinal.hashCode()
        result = 31 * result + asrFinalTime.hashCode()
        return result
    }
}
