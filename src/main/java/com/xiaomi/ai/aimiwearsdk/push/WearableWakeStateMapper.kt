package com.xiaomi.ai.aimiwearsdk.push

import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.WearableWakeState

/**
 * Map glasses CoWakeupContext to a single WearableWakeState.
 *
 * - Disabled: not connected / not wearing / voice wakeup off
 * - Owned business: video/audio recording / system call / camera & translate scenes
 * - Suppressed: canWakeUp=false
 * - Awake: otherwise
 */
object WearableWakeStateMapper {

    // 录制类业务状态，均不可唤醒
    private val RECORDING_ALERT_STATUS = intArrayOf(1, 2, 3)

    /**
     * Order matters: connection, wearing and voice wakeup are checked before alertStatus, so a
     * disconnected device reports NOT_CONNECTED whatever its alertStatus.
     */
    fun from(context: CoWakeupContext): WearableWakeState {
        if (!context.connected) return WearableWakeState.NOT_CONNECTED
        if (!context.wearing) return WearableWakeState.NOT_WORN
        if (!context.voiceWakeup) return WearableWakeState.VOICE_WAKE_DISABLED

        // "Owned business" semantics
        when (context.alertStatus) {
            // Statuses 4 to 6 are matched before the recording set and before canWakeUp, so they
            // win even when waking is otherwise allowed.
            4 -> return WearableWakeState.SYSTEM_CALL
            5 -> return WearableWakeState.RECORDING_VIDEO
            6 -> return if (context.isTranslate) {
                WearableWakeState.SIMULTANEOUS_TRANSLATION
            } else {
                WearableWakeState.CAMERA_COLLABORATION
            }
        }

        // recording statuses
        if (RECORDING_ALERT_STATUS.contains(context.alertStatus)) return WearableWakeState.RECORDING_AUDIO
        // Reached only when alertStatus matched none of the owned or recording statuses.
        if (!context.canWakeUp) return WearableWakeState.SUPPRESSED
        // wearing is already known true here, so this always returns AWAKE.
        return if (context.wearing) WearableWakeState.AWAKE else WearableWakeState.NOT_WORN
    }
}
