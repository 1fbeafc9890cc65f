/*
 * Logs each engine error as a warning and passes its event id, code and message to the onError
 * callback, which does nothing by default.
 */
package com.xiaomi.ai.capability.online.capability

import com.xiaomi.ai.android.capability.ErrorCapability
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.error.AivsError

class ErrorCapabilityImpl constructor(
    val id: Int,
    val onError: (dialogId: String, errorCode: Int, errorMsg: String) -> Unit = { _, _, _ -> }
) : ErrorCapability() {

    companion object {
        const val TAG = "ErrorCapabilityImpl-[AC]"
    }

    private val tag: String = ErrorCapabilityImpl.TAG + "[$id]"

    override fun onError(error: AivsError) {
        SmartLog.w(
            tag,
            "onError, eventId: ${error.eventId}, code: ${error.errorCode}, msg: ${error.errorMessage}"
        )
        // A missing event id is passed as an empty string, so the callback's dialogId is never
        // null.
        onError.invoke(error.eventId ?: "", error.errorCode, error.errorMessage)
    }
}
