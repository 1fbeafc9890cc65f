// Stand-in for the speech SDK's error value handed to ErrorCapability.
package com.xiaomi.ai.error

class AivsError(val eventId: String?, val errorCode: Int, val errorMessage: String) {
    override fun toString() = "AivsError(eventId=$eventId, code=$errorCode, msg=$errorMessage)"
}
