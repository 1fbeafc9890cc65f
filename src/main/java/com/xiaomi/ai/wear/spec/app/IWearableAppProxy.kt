/*
 * A contract for the host app's side of the assistant: it receives stream data and output events,
 * and it supplies typed app context either when asked or by pushing updates through a registered
 * AppContextCallback.
 */
package com.xiaomi.ai.wear.spec.app

import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.stream.AIStreamData

interface IWearableAppProxy {
    /**
     * AI 流事件下发
     */
    fun onStreamData(aiStreamData: AIStreamData)

    fun sendEventToApp(appOutputEvent: AppOutputEvent)

    /**
     * 设置回调
     */
    fun setAppContextListener(callback: AppContextCallback)

    /**
     * 获取APP层上下文信息
     */
    fun <T: AppContext> getTypedAppContext(clazz: Class<T>): T

    /**
     * AliPayContext is the only subclass shown here. ForceRefreshContext is an interface, not an
     * AppContext, so it carries no data.
     */
    sealed class AppContext {
        /**
         * map stores a BindStatus for each feature alongside the overall isBound flag.
         */
        data class AliPayContext(
            val isBound: Boolean,
            val map: Map<FeatureId, BindStatus>
        ): AppContext()

        // 通知数据刷新，没有数据
        interface ForceRefreshContext

        enum class FeatureId {
            SCAN_PAY,
            CAR_PARKING,
            AQ_SERVICE
        }

        enum class BindStatus {
            STATUS_UNKNOWN, STATUS_UNBIND, STATUS_BIND
        }
    }

    /**
     * Receives each AppContext update pushed from the app side.
     */
    interface AppContextCallback {
        fun onContextUpdate(appContext: AppContext)
    }
}
