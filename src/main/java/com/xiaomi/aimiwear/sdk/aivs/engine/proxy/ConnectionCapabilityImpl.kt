/*
 * Forwards connection events and the SSID query to impl.connectionCapability, but only while the
 * engine captured at construction is still active. Callbacks from a stale engine are dropped.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.ConnectionCapability
import com.xiaomi.ai.android.core.Engine

/**
 * 引擎回调代理 — 通过捕获的[engine]做陈旧对象检查
 */
class ConnectionCapabilityImpl(
    private val impl: SpeechEngineProxyImpl,
    private val engine: Engine,
) : ConnectionCapability() {

    override fun onConnected() {
        if (!impl.isEngineActive(engine)) return
        impl.connectionCapability.onConnected()
    }

    override fun onDisconnected() {
        if (!impl.isEngineActive(engine)) return
        impl.connectionCapability.onDisconnected()
    }

    override fun onGetSSID(): String {
        if (!impl.isEngineActive(engine)) return ""
        // A null SSID from the delegate becomes an empty string, the same value a stale engine
        // gets, so this method never returns null.
        return impl.connectionCapability.onGetSSID().orEmpty()
    }
}
