/*
 * Captures a context, link config and device info at construction. Each invocation logs and passes
 * the same captured values to GlassesAppMethodConverter.refreshEngine.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import android.content.Context
import com.xiaomi.ai.aimiwearsdk.aiLog
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.LinkConfig

//刷新引擎
internal class EngineRefreshAction(
    private val context: Context,
    private val linkConfig: LinkConfig,
    private val deviceInfo: DeviceInfo
) : () -> Unit {
    override fun invoke() {
        aiLog("刷新引擎--->")
        GlassesAppMethodConverter.refreshEngine(context, linkConfig, deviceInfo)
    }
}
