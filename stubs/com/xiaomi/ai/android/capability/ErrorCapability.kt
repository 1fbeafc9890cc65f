// Stand-in for the speech SDK's error capability: the Engine reports connection and server errors here.
package com.xiaomi.ai.android.capability

import com.xiaomi.ai.error.AivsError

abstract class ErrorCapability : Capability() {
    abstract fun onError(error: AivsError)
}
