/*
 * Abstracts a wearable device: callers send it output events, fetch a context subtype by its
 * class, and register a context change listener.
 */
package com.xiaomi.ai.wear.spec.device

import com.xiaomi.ai.wear.spec.event.OutputAiEvent

interface IWearableDeviceProxy {
    /**
     * 发送事件给设备
     */
    fun sendEventToDevice(aiEvent: OutputAiEvent)

    /**
     * 获取可穿戴设备上下文
     */
    fun <T : DeviceContext> getTypedDeviceContext(clazz: Class<T>): T

    /**
     * 设置可穿戴设备上下文监听者
     */
    fun setContextChangeListener(listener: DeviceContextChangeListener)
}
