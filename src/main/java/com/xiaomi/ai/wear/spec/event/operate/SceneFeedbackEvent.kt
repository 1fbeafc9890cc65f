/*
 * Carries a scene feedback request as an app output event tagged "scene-feedback". It holds a
 * required requestType plus feedbackId, collectDuration, needRomLog, logSize, logLevel and
 * isStopCollect, each defaulting to null. Equality and hashing cover all nine properties and treat
 * null as a value of its own.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

data class SceneFeedbackEvent(
    override val eventId: String,
    val requestInfo: AiRequestInfo,
    val requestType: String,
    val feedbackId: String? = null,
    val collectDuration: Long? = null,
    val needRomLog: Boolean? = null,
    val logSize: Long? = null,
    val logLevel: String? = null,
    val isStopCollect: Boolean? = null

) : AppOutputEvent("scene-feedback", eventId = eventId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneFeedbackEvent) return false

        if (eventId != other.eventId) return false
        if (requestInfo != other.requestInfo) return false
        if (requestType != other.requestType) return false
        if (feedbackId != other.feedbackId) return false
        if (collectDuration != other.collectDuration) return false
        // Nullable Booleans compare by value, so an event with needRomLog null differs from one
        // with false.
        if (needRomLog != other.needRomLog) return false
        if (logSize != other.logSize) return false
        if (logLevel != other.logLevel) return false
        if (isStopCollect != other.isStopCollect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + requestInfo.hashCode()
        result = 31 * result + requestType.hashCode()
        result = 31 * result + (feedbackId?.hashCode() ?: 0)
        result = 31 * result + (collectDuration?.hashCode() ?: 0)
        // A null flag adds 0, while false adds 1237 and true adds 1231 from Boolean hashing, so
        // unset and false flags usually hash apart.
        result = 31 * result + (needRomLog?.hashCode() ?: 0)
        result = 31 * result + (logSize?.hashCode() ?: 0)
        result = 31 * result + (logLevel?.hashCode() ?: 0)
        result = 31 * result + (isStopCollect?.hashCode() ?: 0)
        return result
    }

}
