/*
 * Input event holding tracking data for one device event: a required name and map, plus optional
 * IDs, tip, payload and raw bytes. Because a data class would compare the array by reference,
 * equals and hashCode are written by hand over every field, so two events with equal byte contents
 * are equal and hash alike.
 */
package com.xiaomi.ai.wear.spec.event.voice

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class XiaoAiDeviceTrackEvent(val eventID: String? = null, val dialogID: String? = null,
                         val map : Map<String, Any>, val eventName: String, val trackTip: String? = null,
                         val payload: String? = null, val contentData: ByteArray? = null) : InputAiEvent {

    // Compares the byte array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as XiaoAiDeviceTrackEvent

        if (eventID != other.eventID) return false
        if (dialogID != other.dialogID) return false
        if (map != other.map) return false
        if (eventName != other.eventName) return false
        if (trackTip != other.trackTip) return false
        if (payload != other.payload) return false
        // contentEquals counts two null arrays as equal, and null against non-null as unequal.
        if (!contentData.contentEquals(other.contentData)) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0; each later step multiplies the running result by 31 before adding
        // the next field's hash.
        var result = eventID?.hashCode() ?: 0
        result = 31 * result + (dialogID?.hashCode() ?: 0)
        result = 31 * result + map.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + (trackTip?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (contentData?.contentHashCode() ?: 0)
        return result
    }
}
