package com.xiaomi.ai.aimiwearsdk

import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter

/**
 * 外部调用日志入口
 */
fun aiLog(msg: String) {
    // Forwards to the converter's log, so output goes wherever that converter sends it.
    GlassesAppMethodConverter.log(msg)
}
