package com.xiaomi.ai.wear.spec.device

/**
 * 可穿戴设备的唤醒状态
 */
enum class WearableWakeState(val code: Int) {

    /**
     * 压制
     */
    SUPPRESSED(-1),

    /**
     * 可正常唤醒
     */
    AWAKE(1),

    /**
     * 没戴
     */
    NOT_WORN(2),

    /**
     * 未连接
     */
    NOT_CONNECTED(3),

    /**
     * 未开启语音唤醒
     */
    VOICE_WAKE_DISABLED(4),

    /**
     * 音频录制中
     */
    RECORDING_AUDIO(5),

    /**
     * 视频录制中
     */
    RECORDING_VIDEO(6),

    /**
     * 同声传译中
     */
    SIMULTANEOUS_TRANSLATION(7),

    /**
     * 协同中
     */
    CAMERA_COLLABORATION(8),

    /**
     * 通话中
     */
    SYSTEM_CALL(9)
}
