/*
 * Logs connection events under a tag that includes the owner id, and never reports an SSID to the
 * engine.
 */
package com.xiaomi.ai.capability.online.capability

import com.xiaomi.ai.android.capability.ConnectionCapability
import com.xiaomi.ai.capability.log.SmartLog

class ConnectionCapabilityImpl constructor(val id: Int) : ConnectionCapability() {
    companion object {
        const val TAG = "ConnectionCapabilityImpl-[AC]"
    }

    private val tag: String = ConnectionCapabilityImpl.TAG + "[$id]"

    override fun onConnected() {
        SmartLog.i(tag, "onConnected")
    }

    override fun onDisconnected() {
        SmartLog.i(tag, "onDisconnected")
    }

    /**
     * Always returns null, whatever the connection state.
     */
    override fun onGetSSID(): String? {
        return null
    }

    override fun onLastPackageSend(id: String?) {
        SmartLog.i(tag, "onLastPackageSend, id: $id")
    }
}
