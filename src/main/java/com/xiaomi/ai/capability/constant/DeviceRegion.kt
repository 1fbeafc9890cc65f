/*
 * Integer region codes grouped under an annotation kept only in source, so it marks Int values at
 * compile time and is absent at runtime.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 设备区域
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DeviceRegion {
    companion object {
        /**
         * Codes run 0 to 3 without gaps.
         */
        const val IN = 0    // 印度
        const val RU = 1    // 俄罗斯
        const val EEA = 2   // 欧洲经济区
        const val SGP = 3   // 新加坡
    }
}
