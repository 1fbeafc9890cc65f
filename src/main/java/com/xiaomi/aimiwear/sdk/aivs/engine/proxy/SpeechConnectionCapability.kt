/*
 * Connection callbacks for the speech SDK that forward link changes to the AiSpeechEngine
 * singleton. On connect, both the engine's connect state and EngineStateMachine are updated. On
 * disconnect, only the engine's state changes, since the state machine is not called here. The
 * SSID query always answers with an empty string.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.ConnectionCapability
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX

class SpeechConnectionCapability : ConnectionCapability() {
    override fun onConnected() {
        if (LOG_DEBUG) {
            MLogHooker?.d(TAG_PREFIX, "onConnected")
        }
        AiSpeechEngine.INSTANCE.onConnectState(true)
        EngineStateMachine.onConnected()
    }

    override fun onDisconnected() {
        if (LOG_DEBUG) {
            MLogHooker?.d(TAG_PREFIX, "onDisconnected")
        }
        AiSpeechEngine.INSTANCE.onConnectState(false)
    }

    override fun onGetSSID(): String {
        if (LOG_DEBUG) {
            MLogHooker?.d(TAG_PREFIX, "onGetSSID")
        }
        return ""
    }
}
