/*
 * Describes a MultiModalCmd as an OutputAiEvent, pairing the command with request info, an
 * optional payload and an optional resourceId. Equality and hashing cover all five properties, and
 * two nulls count as equal.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.event.OutputAiEvent

data class MultiModalEvent(
    val requestInfo: AiRequestInfo,
    val payload: String?,
    val cmd: MultiModalCmd,
    override val eventId: String,
    val resourceId: String? = null
) : OutputAiEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiModalEvent) return false

        if (requestInfo != other.requestInfo) return false
        if (payload != other.payload) return false
        if (cmd != other.cmd) return false
        if (eventId != other.eventId) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestInfo.hashCode()
        // A null field adds 0 before the next multiply by 31, so an event whose payload and
        // resourceId are both null still hashes from its other three fields.
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + cmd.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }
}
