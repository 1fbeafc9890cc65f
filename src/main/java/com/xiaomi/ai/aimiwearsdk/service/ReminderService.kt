package com.xiaomi.ai.aimiwearsdk.service

import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

object ReminderService {

    /**
     * 检查设备是否已连接且已佩戴
     */
    fun isWearable(scope: CoroutineScope): Boolean {
        // Any failure reading the device context counts as not wearable, so a reminder is not
        // announced.
        return try {
            val deviceContext = GlassesAppMethodConverter.getTypedDeviceContext(CoWakeupContext::class.java)
            // Both must hold; a connected device that is not worn returns false.
            val isWearable = deviceContext.connected && deviceContext.wearing
            
            // 设备状态不允许播报时记录日志
            if (!isWearable && LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "ReminderService", "设备状态不允许播报: connected=${deviceContext.connected}, wearing=${deviceContext.wearing}")
            }
            
            isWearable
        } catch (e: Exception) {
            scope.aiLogW("ReminderService", "检查设备状态失败: ${e.message}")
            false
        }
    }
}
