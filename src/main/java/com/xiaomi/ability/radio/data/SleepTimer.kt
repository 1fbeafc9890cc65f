/*
 * Sleep timer choices as Int option ids checked by lint, not durations in minutes.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * TIMER_15_MIN is 2 and not 15, so code that needs a duration must map each id to minutes itself.
 */
@IntDef(
    SleepTimer.OFF,
    SleepTimer.FINISH_CURRENT,
    SleepTimer.TIMER_15_MIN,
    SleepTimer.TIMER_30_MIN,
    SleepTimer.TIMER_60_MIN,
    SleepTimer.CUSTOM
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class SleepTimer {
    /**
     * CUSTOM is 0xff (255), apart from the run 0 to 4, and the constant carries no duration of its
     * own.
     */
    companion object {
        /** 关闭定时器 */
        const val OFF = 0
        
        /** 播完当前 */
        const val FINISH_CURRENT = 1
        
        /** 15分钟定时 */
        const val TIMER_15_MIN = 2
        
        /** 30分钟定时 */
        const val TIMER_30_MIN = 3
        
        /** 60分钟定时 */
        const val TIMER_60_MIN = 4
        
        /** 自定义定时 */
        const val CUSTOM = 0xff
    }
}
