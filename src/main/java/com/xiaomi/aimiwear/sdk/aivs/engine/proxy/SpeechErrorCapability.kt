/*
 * Handles SDK errors in a fixed order. It clears the cached token and records the error code,
 * message and a "fail" result under the error's event id. It then ends all running stats tracking,
 * and moves the state machine to disconnected unless it is already idle.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.capability.ErrorCapability
import com.xiaomi.ai.error.AivsError
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX

class SpeechErrorCapability : ErrorCapability() {
    override fun onError(aivsError: AivsError) {
        if (LOG_DEBUG) {
            MLogHooker?.d(TAG_PREFIX, "onError:${aivsError.errorCode},${aivsError.errorMessage}")
        }
        // The token is dropped on every error, whatever the error code.
        ConfigCache.cleanToken()
        EventTrack.onEventTrack(aivsError.eventId, EventTrackKv.STATE_ERROR_CODE, aivsError.errorCode)
        EventTrack.onEventTrack(aivsError.eventId, EventTrackKv.STATE_ERROR_MSG, aivsError.errorMessage)
        EventTrack.onEventTrack(aivsError.eventId, EventTrackKv.STATE_RESULT_TYPE, "fail")
        EventStatsManager.endAllTracking()
        // An idle state machine is left as it is, so the disconnect transition is only made from a
        // non-idle state.
        if (!EngineStateMachine.isIdle()) {
            EngineStateMachine.onDisconnected()
        }
    }
}
