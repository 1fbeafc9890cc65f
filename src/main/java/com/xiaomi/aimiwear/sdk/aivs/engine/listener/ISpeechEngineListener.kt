/*
 * Defines the callbacks a custom speech engine receives: dialog and connection state for the UI,
 * pass-through events to the app or the device, state sync to the device, and event tracking. Only
 * onConnectState has a default body, so every other callback must be implemented.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.listener

import androidx.fragment.app.Fragment

/**
 * 回调到自定义引擎
 *
 */
interface ISpeechEngineListener {
    /**
     * 设备状态同步到界面
     * 状态上报 0:禁止唤醒（不接受唤醒词）, 1:App未连接, 2:Idle, 3:处理中, 4:播报中
     */
    fun onDialogState(state: Int)

    /**
     * The empty default lets an implementer ignore connection changes.
     */
    fun onConnectState(isConnected: Boolean) {}

    /**
     * 自定义事件透传，向APP发送数据(佩戴状态，TTS播放状态)
     */
    fun sendEventToApp(
        transactionId: String? = null,
        requestId: String? = null,
        payload: String? = null,
        event: Int,
        fragment: Fragment? = null
    )

    /**
     * 状态同步到设备(APP状态，耳机状态)
     * dialogState  0:禁止唤醒（不接受唤醒词）, 1:App未连接, 2:Idle, 3:处理中, 4:播报中
     * engineState LISTEN_WAKEUP(0), LISTEN_STARTING(1), LISTEN_EXTERNAL_CONTINUE(2), LISTEN_COMMUNICATING(3)
     * ttsSate: TTS_PLAYING(1), TTS_OTHER(2),
     */
    fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int)

    /**
     * 自定义事件透传，向Device发送数据(开启或关闭播客提示音...)
     */
    fun sendEventToDevice(
        transactionId: String? = null,
        requestId: String? = null,
        event: Int,
    )

    /**
     * 自定义事件透传，向Device发送数据(设置APP Fragment时使用..)
     */
    fun sendEventToDevice(
        transactionId: String,
        requestId: String,
        payload: String? = null,
        event: Int,
        resourceId: String? = null
    )

    /**
     * A two-argument call resolves to the overload below, because Kotlin prefers the candidate
     * that needs no default values. Reaching this overload takes an explicit isNeedToJson.
     */
    fun onSpeechEventTrack(
        eventName: String,
        params: Map<String, Any>?,
        isNeedToJson: Boolean = false
    )

    fun onSpeechEventTrack(
        eventName: String,
        params: Map<String, Any>?
    )
}
