/*
 * Holds at most one process-wide cache listener, which isAudioCacheEnabled asks on every call;
 * register replaces any earlier listener and unregister drops it.
 */
package com.xiaomi.aimiwear.sdk.aivs.standbycp

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * 待机算法音频缓存注册表
 */
public object StandbyCpAudioCacheRegistry {
    private const val TAG = "StandbyCpAudioCacheRegistry"
    public var listener: IStandbyCpAudioCacheListener? = null
        private set

    /**
     * 注册音频缓存监听器
     */
    fun register(listener: IStandbyCpAudioCacheListener) {
        // Logs only when LOG_DEBUG is set and mLogHooker is not null.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "register: ${listener.javaClass.simpleName}")
        }
        this.listener = listener
    }

    /**
     * 取消注册音频缓存监听器
     */
    fun unregister() {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "unregister")
        }
        this.listener = null
    }

    /**
     * 检查是否启用音频缓存
     * 每次调用监听器的needAudioCache方法，支持动态开关控制
     */
    fun isAudioCacheEnabled(): Boolean {
        val currentListener = listener
        // Reads the field once so the check and the call use the same listener; with none
        // registered, caching counts as off.
        val isEnabled = currentListener?.needAudioCache() ?: false
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "isAudioCacheEnabled: $isEnabled")
        }
        return isEnabled
    }
}
