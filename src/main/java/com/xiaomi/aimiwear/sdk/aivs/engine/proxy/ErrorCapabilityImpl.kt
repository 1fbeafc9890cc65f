/*
 * Routes engine error callbacks to the proxy's shared impl.errorCapability, but only for the
 * engine captured at construction. Errors from an engine that is no longer active are dropped,
 * with a debug log.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.ErrorCapability
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.error.AivsError
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class ErrorCapabilityImpl(
    private val impl: SpeechEngineProxyImpl,
    private val engine: Engine,
) : ErrorCapability() {

    override fun onError(aivsError: AivsError) {
        // Dropping stale errors keeps a released engine from reporting failures against the engine
        // that is currently active.
        if (!impl.isEngineActive(engine)) {
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + this::class.java.simpleName,
                "onError: ignored stale engine callback (engine already released)"
            )
            return
        }
        impl.errorCapability.onError(aivsError)
    }
}
