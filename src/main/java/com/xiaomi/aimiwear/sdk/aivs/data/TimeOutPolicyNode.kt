/*
 * Restricts String parameters and types annotated with TimeOutPolicyNode to four fixed
 * timeout-policy names, which Android lint checks.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@StringDef(
    TimeOutPolicyNode.DIALOG_TIMER,
    TimeOutPolicyNode.ASR_PARTIAL,
    TimeOutPolicyNode.STREAM_PARTIAL,
    TimeOutPolicyNode.ASR_FINAL
)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE)
/**
 * With SOURCE retention the annotation is dropped at compile time, so the check has no runtime
 * cost and cannot be read by reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TimeOutPolicyNode {
    companion object {
        const val DIALOG_TIMER = "dialog_timer"
        const val ASR_PARTIAL = "asr_partial"
        const val STREAM_PARTIAL = "stream_partial"
        const val ASR_FINAL = "asr_final"
    }
}
