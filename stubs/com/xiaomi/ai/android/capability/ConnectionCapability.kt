// Stand-in for the speech SDK's connection capability: the Engine reports its connection state here.
package com.xiaomi.ai.android.capability

abstract class ConnectionCapability : Capability() {
    abstract fun onConnected()

    abstract fun onDisconnected()

    abstract fun onGetSSID(): String?

    open fun onLastPackageSend(id: String?) {}
}
