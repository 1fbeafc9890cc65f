/*
 * Integer codes for the usage scenario, under an annotation that exists only in source and is gone
 * after compilation.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 使用场景类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ScenarioType {
    companion object {
        const val SUBTITLE_TRANSLATION = 0
        const val ONLINE_TRANSLATION = 1
        const val OFFLINE_TRANSLATION = 2
        /**
         * Named scenarios take each value from 0 to 11 exactly once. Any new one needs an unused
         * value, or the two would be indistinguishable.
         */
        const val RECORDER_TRANSLATION = 3

        const val SCAM_DETECTION = 4
        const val VIDEO_TRANSLATION = 5
        const val MULTI_AUDIO_TRANSLATION = 6
        const val GLASSES_TRANSLATION = 7
        const val EARPHONES_TRANSLATION = 8
        const val EARPHONES_CALL_TRANSLATION = 9

        const val EARPHONES_INTERPRETATION = 10
        const val EARPHONES_RECOGNITION = 11

        /**
         * -1 stays clear of that 0 to 11 range.
         */
        const val UNKNOWN = -1
    }
}
