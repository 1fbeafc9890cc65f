// Stand-in for the speech SDK's connection capability: the Engine reports its connection state here.
package com.xiaomi.ai.android.capability

abstract class ConnectionCapability : Capability() {
    open fun onConnected() {}

    open fun onDisconnected() {}

    open fun onGetSSID(): String? = null

    open fun onLastPackageSend(id: String?) {}
}
