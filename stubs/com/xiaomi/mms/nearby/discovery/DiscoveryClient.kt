// Stand-in for the vendor-OS nearby discovery client (vendor library, obfuscated name, not served): no nearby service runs on this host.
package com.xiaomi.mms.nearby.discovery

import android.content.Context

class DiscoveryClient(val context: Context) {
    /** Addresses registered for presence, each with the service to start when it connects. */
    val listeners = mutableMapOf<String, String>()
    private var callback: NearbyCallback? = null

    /** Binds the callback; without the vendor nearby service the SDK reports state 1 (unavailable). */
    fun init(callback: NearbyCallback) {
        this.callback = callback
        callback.onSdkState(1)
    }

    /** Clears the registered addresses. */
    fun clearConnectionListenerConfig() {
        listeners.clear()
    }

    /** Registers an address; true when it was added. */
    fun setConnectionListenerConfig(mac: String, serviceName: String): Boolean {
        if (callback == null) return false
        listeners[mac] = serviceName
        return true
    }
}
