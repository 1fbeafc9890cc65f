/*
 * TTS-side auth callbacks that share impl.authCapability with the other engines, yet each instance
 * answers only for the engine it was built with. It returns an empty OAuth code or token once that
 * engine is no longer active.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.AuthCapability
import com.xiaomi.ai.android.core.Engine

/**
 * 引擎回调代理 — 通过捕获的[capturedEngine]做陈旧对象检查
 */
class TtsAuthCapabilityImpl(
    private val impl: SpeechEngineProxyImpl,
    private val capturedEngine: Engine,
) : AuthCapability() {

    override fun onGetOAuthCode(): String {
        if (!impl.isEngineActive(capturedEngine)) return ""
        return impl.authCapability.onGetOAuthCode()
    }

    override fun onGetToken(authType: Int, needRefresh: Boolean): String {
        if (!impl.isEngineActive(capturedEngine)) return ""
        return impl.authCapability.onGetToken(authType, needRefresh)
    }
}
