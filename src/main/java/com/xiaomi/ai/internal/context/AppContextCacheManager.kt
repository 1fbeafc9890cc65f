/*
 * Keeps a process-wide cache of AppContext instances keyed by their class, and asks the app side
 * to refresh one context type by sending it an event through the app proxy. The refresh call only
 * sends the request; this object never writes to contextCache itself.
 */
package com.xiaomi.ai.internal.context

import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.event.operate.RequestAppContextEvent
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * App Context 缓存管理器
 */
object AppContextCacheManager {

    // 按类型缓存的 AppContext 实例
    val contextCache = ConcurrentHashMap<Class<out IWearableAppProxy.AppContext>, IWearableAppProxy.AppContext>()

    @Deprecated("miaivs合入internal后剔除")
    fun registerHook() {}

    /**
     * 请求刷新 AppContext 数据
     */
    fun requestAppContextRefresh(contextType: Class<out IWearableAppProxy.AppContext>) {
        (ProxyHolder.getAppProxy())?.let { appProxy ->
            val eventId = UUID.randomUUID().toString()
            // Each request gets a new random UUID as its event id, which is also logged so the
            // request can be traced.
            val requestEvent = RequestAppContextEvent(eventId, contextType)
            aiLogi(this, "AppContextCacheManager: Sending RequestAppContextEvent with eventId=$eventId")
            appProxy.sendEventToApp(requestEvent)
        } ?: run {
            // Without an app proxy the request is dropped after a warning; nothing is retried or
            // thrown.
            aiLogW(this, "AppContextCacheManager: AppProxy not available, cannot request context refresh")
        }
    }

}
