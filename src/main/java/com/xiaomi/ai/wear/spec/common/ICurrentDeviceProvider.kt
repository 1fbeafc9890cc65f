package com.xiaomi.ai.wear.spec.common

/**
 * 获取当前设备信息
 */
interface ICurrentDeviceProvider {
    /**
     * 获取当前设备id
     */
    fun getDeviceId(): String
}
