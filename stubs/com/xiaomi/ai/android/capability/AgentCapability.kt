// Stand-in for the speech SDK's agent capability: the Engine reports the results of delegated agent events here.
package com.xiaomi.ai.android.capability

abstract class AgentCapability : Capability() {
    abstract fun onDelegateEvent(delegateId: String?, result: String?)
}
