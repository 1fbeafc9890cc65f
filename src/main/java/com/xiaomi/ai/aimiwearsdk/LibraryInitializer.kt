/*
 * Runs once at app startup as an androidx.startup initializer and brings up the library's shared
 * pieces in a fixed order: the context holder, MMKV storage, the notification service, then the
 * calendar manager. A volatile flag is checked before the lock and again inside it, so calls made
 * after a completed run return early with only a warning log.
 */
package com.xiaomi.ai.aimiwearsdk

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.calendar.CalendarManager
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.memory.NotificationService

/**
 * 库初始化器
 * 负责初始化内部库所需的组件：
 * - LibContextHolder: 提供全局Context访问
 * - MMKV: 本地数据存储库
 * - CalendarManager: 日历管理器
 * - NotificationService: 通知服务
 * 
 * 通过双重检查锁定确保线程安全的单例初始化
 */
class LibraryInitializer : Initializer<Unit> {

    companion object {
        @Volatile
        var isInitialized = false
    }

    override fun create(context: Context) {
        if (isInitialized) {
            aiLogW("LibraryInitializer already initialized, skipping")
            return
        }
        
        synchronized(this) {
            if (!isInitialized) {
                LibContextHolder.init(context)
                MMKV.initialize(context)
                // 初始化通知服务
                NotificationService.init(context)
                CalendarManager.init()
                // The flag is set only after every init call has returned. If one of them throws,
                // the flag stays false and a later create() runs the whole chain again.
                isInitialized = true
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "LibraryInitializer", "LibraryInitializer initialization completed")
                }
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
