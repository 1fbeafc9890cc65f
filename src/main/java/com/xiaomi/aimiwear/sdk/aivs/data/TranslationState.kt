/*
 * Marks Int parameters and types that may only hold IDLE or TRANSLATING, so lint flags any other
 * integer passed as a translation state.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Define different translation status
 */
@IntDef(TranslationState.IDLE, TranslationState.TRANSLATING)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TranslationState {
    companion object {
        const val IDLE = 0
        const val TRANSLATING = 1
    }
}
