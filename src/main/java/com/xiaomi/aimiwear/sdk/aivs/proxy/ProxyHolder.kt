/*
 * A singleton holding one app proxy and one calendar hook, each replaced by its setter and read
 * back by its getter. Until a setter runs, the getters return null, hasAppProxy is false and
 * sendStreamData drops the data.
 */
package com.xiaomi.aimiwear.sdk.aivs.proxy

import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

@Deprecated(message = "miaivs内代码移入internal后需要废除")
object ProxyHolder {
    private var wearableAppProxy: IWearableAppProxy? = null

    private var calendarInstructionHook: CalendarInstructionHook? = null

    fun hasAppProxy():Boolean {
        return wearableAppProxy != null
    }

    fun getAppProxy(): IWearableAppProxy? {
        return wearableAppProxy
    }

    fun getCalendarManager(): CalendarInstructionHook? {
        return calendarInstructionHook
    }

    fun sendStreamData(streamData: AIStreamData) {
        wearableAppProxy?.onStreamData(streamData)
    }

    fun setAppProxy(proxy: IWearableAppProxy) {
        // Each call replaces any earlier proxy without notifying it.
        wearableAppProxy = proxy
        aiLogi("AppProxy registered to ProxyHolder")
    }

    fun setCalendarInstructionHook(hook: CalendarInstructionHook) {
        calendarInstructionHook = hook
        aiLogi("CalendarInstructionHook registered to ProxyHolder")
    }
}
