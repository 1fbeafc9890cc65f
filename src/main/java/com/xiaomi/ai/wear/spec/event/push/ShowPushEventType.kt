/*
 * Push notification kinds, each of which maps onto one WearableWakeState through
 * toWearableWakeState.
 */
package com.xiaomi.ai.wear.spec.event.push

import com.xiaomi.ai.wear.spec.device.WearableWakeState

/**
 * 推送通知类型
 */
enum class ShowPushEventType {
    DEVICE_DISCONNECTED,
    DEVICE_CONNECTED_IDLE,
    DEVICE_CONNECTED_READY,
    VOICE_WAKE_DISABLED,
    MIC_OCCUPIED_AUDIO,
    MIC_OCCUPIED_VIDEO,
    TRANSLATION,
    CAMERA_COLLAB,
    SYSTEM_CALL,
    DIALOG_ACTIVE,
    SUPPRESSED;

    /**
     * The when has no else branch, so adding a constant will not compile until it is mapped here.
     */
    fun toWearableWakeState(): WearableWakeState = when (this) {
        DEVICE_DISCONNECTED -> WearableWakeState.NOT_CONNECTED
        // A connected but idle device maps to NOT_WORN, not to a connected state.
        DEVICE_CONNECTED_IDLE -> WearableWakeState.NOT_WORN
        // DEVICE_CONNECTED_READY and DIALOG_ACTIVE both map to AWAKE, so a wake state cannot be
        // mapped back to one push type.
        DEVICE_CONNECTED_READY,
        DIALOG_ACTIVE -> WearableWakeState.AWAKE
        VOICE_WAKE_DISABLED -> WearableWakeState.VOICE_WAKE_DISABLED
        MIC_OCCUPIED_AUDIO -> WearableWakeState.RECORDING_AUDIO
        MIC_OCCUPIED_VIDEO -> WearableWakeState.RECORDING_VIDEO
        TRANSLATION -> WearableWakeState.SIMULTANEOUS_TRANSLATION
        CAMERA_COLLAB -> WearableWakeState.CAMERA_COLLABORATION
        SYSTEM_CALL -> WearableWakeState.SYSTEM_CALL
        SUPPRESSED -> WearableWakeState.SUPPRESSED
    }
}
