/*
 * String values stored under ParamsKey.ACTIVITY_TYPE. The annotation is kept in source only.
 */
package com.xiaomi.ai.capability.track

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ActivityType {
    companion object {
        const val SIMULTANEOUS_INTERPRETING = "simultaneous interpreting"

        const val RECORDING_TRANSCRIBE = "recording_transcribe"
    }
}
