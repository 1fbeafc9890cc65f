// Stand-in for the speech SDK's error capability: the Engine reports connection and server errors here.
package com.xiaomi.ai.android.capability

import com.xiaomi.ai.api.common.ServerEvent
import com.xiaomi.ai.error.AivsError

abstract class ErrorCapability : Capability() {
    open fun onError(error: AivsError) {}

    open fun onException(type: String, info: String?) {}

    open fun process(serverEvent: ServerEvent?) {}
}
