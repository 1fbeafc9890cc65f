/*
 * Integer codes for the recognition mode, under an annotation that exists only in source.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 语音识别模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RecognizeMode {
    companion object {
        const val ONLINE = 0
        const val OFFLINE = 1
        /**
         * This is its own value, not ONLINE or'd with OFFLINE, since 0 or 1 gives 1.
         */
        const val ONLINE_OR_OFFLINE = 2
    }
}
