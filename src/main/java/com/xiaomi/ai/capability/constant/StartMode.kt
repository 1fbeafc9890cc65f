/*
 * Integer codes for how recognition starts, under an annotation that exists only in source.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 语音识别开始模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StartMode {
    companion object {
        const val DEFAULT = 0
        const val INTERRUPT = 1
    }
}
