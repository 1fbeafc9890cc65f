/*
 * Matches the "park-pay" event's fields but is tagged "scan-pay". It carries request info, a
 * PayChannel, and the asrFinal text with its time, and all five feed equals and hashCode.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

data class ScanPayEvent(
    override val eventId: String,
    var requestInfo: AiRequestInfo,
    val payChannel: PayChannel,
    val asrFinal: String,
    val asrFinalTime: Long
) : AppOutputEvent("scan-pay", eventId = eventId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A DirectPayEvent with identical field values is still unequal, because this check
        // requires a ScanPayEvent.
        if (other !is ScanPayEvent) return false

        if (eventId != other.eventId) return false
        if (requestInfo != other.requestInfo) return false
        if (payChannel != other.payChannel) return false
        if (asrFinal != other.asrFinal) return false
        if (asrFinalTime != other.asrFinalTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + requestInfo.hashCode()
        result = 31 * result + payChannel.hashCode()
        result = 31 * result + asrFinal.hashCode()
        // Long hashing xors the upper and lower 32 bits, so an asrFinalTime of 1 and one of 1 shl
        // 32 both contribute 1.
        result = 31 * result + asrFinalTime.hashCode()
        return result
    }
}
