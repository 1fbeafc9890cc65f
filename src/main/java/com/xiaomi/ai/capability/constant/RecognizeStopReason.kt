/*
 * Integer codes for why recognition stopped, under an annotation that exists only in source.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 语音识别停止原因
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RecognizeStopReason {
    companion object {
        const val REMOTE_STOP = 0
        const val DIALOG_FINISH = 1
        const val IS_FINAL = 2
        const val STOP_CAPTURE = 3

        const val ERROR = 4
        /**
         * -1 lies outside the 0 to 4 range of the named reasons.
         */
        const val UNKNOWN = -1
    }
}
