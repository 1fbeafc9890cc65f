/*
 * Lists string labels for dialog lifecycle points inside a source-retained annotation used to tag
 * parameters and types. The annotation is gone at runtime, and nothing in it restricts which
 * strings are passed.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class DialogNode {
    companion object {
        const val IDLE = "idle"
        const val ASR_FINAL = "asr_final"
        const val STANDBY_ENTER = "standby_enter"
        const val NLP_WAIT = "nlp_wait"
        const val STANDBY_CP = "standby_cp"
        const val ASR_RESTART = "asr_restart"
        const val STANDBY_IMMERSIVE = "standby_immersive"
        const val VOICE_FEEDBACK_ENTER = "voice_feedback_enter"
        const val DIALOG_EXIT = "dialog_exit"
    }
}
