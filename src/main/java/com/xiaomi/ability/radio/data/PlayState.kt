/*
 * Player states as Int constants checked by lint.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Six states with values 0 to 5 and no gaps; a new state placed after ERROR would take 6.
 */
@IntDef(
    PlayState.UN_KNOW,
    PlayState.STOP,
    PlayState.PLAYING,
    PlayState.PAUSE,
    PlayState.BUFFERING,
    PlayState.ERROR
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class PlayState {
    /**
     * UN_KNOW is 0, the default of a Kotlin or Java Int field, so an Int state field that is never
     * assigned reads as UN_KNOW.
     */
    companion object {
        /** 未知状态 */
        const val UN_KNOW = 0

        /** 停止 */
        const val STOP = 1

        /** 播放 */
        const val PLAYING = 2

        /** 暂停 */
        const val PAUSE = 3

        /** 缓存 */
        const val BUFFERING = 4

        /** 出错 */
        const val ERROR = 5
    }
}
