/*
 * Lists integer dialog states 0 through 7 in a source-retained annotation for parameters and
 * types. WAKE_UP is deprecated, so code using it gets a warning, yet value 1 stays defined.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class DialogState {
    companion object {
        const val VOICE_IDLE = 0
        @Deprecated("NotRequired")
        const val WAKE_UP = 1
        const val RECORDING = 2
        const val STANDBY = 3
        const val STANDBY_CP = 4
        const val STANDBY_IMMERSIVE = 5
        const val VOICE_FEEDBACK = 6

        const val EnglishTeacher = 7   //英语陪练态
    }
}
