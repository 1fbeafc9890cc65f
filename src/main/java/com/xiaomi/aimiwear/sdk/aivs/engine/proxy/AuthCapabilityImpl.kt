/*
 * Wraps the proxy's shared auth capability for one captured engine: each callback first checks
 * impl.isEngineActive(engine), returning an empty string for a stale engine and otherwise
 * forwarding to impl.authCapability.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.AuthCapability
import com.xiaomi.ai.android.core.Engine

class AuthCapabilityImpl(
    private val impl: SpeechEngineProxyImpl,
    private val engine: Engine,
) : AuthCapability() {

    override fun onGetOAuthCode(): String {
        if (!impl.isEngineActive(engine)) return ""
        return impl.authCapability.onGetOAuthCode()
    }

    override fun onGetToken(authType: Int, needRefresh: Boolean): String {
        if (!impl.isEngineActive(engine)) return ""
        return impl.authCapability.onGetToken(authType, needRefresh)
    }
}
