/*
 * Names an AppContext subclass in an app output event tagged "request-app-context", and equality
 * and hashing use only that class and eventId.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.app.IWearableAppProxy

data class RequestAppContextEvent(override val eventId: String, var contextType: Class<out IWearableAppProxy.AppContext>
) : AppOutputEvent("request-app-context", eventId = eventId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestAppContextEvent) return false

        if (eventId != other.eventId) return false
        if (contextType != other.contextType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        // The result is 31 times the eventId hash plus the Class hash, so hashes 1 and 2 give 33.
        result = 31 * result + contextType.hashCode()
        return result
    }

}
