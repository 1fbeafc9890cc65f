/*
 * Integer codes for transcription stages, under an annotation that exists only in source, numbered
 * upward from 0 in listed order.
 */
package com.xiaomi.ai.capability.constant

import kotlin.annotation.AnnotationRetention

/**
 * 语音识别状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TranscribeStage {
    companion object {
        const val CONNECTING = 0
        const val UPLOADING = 1
        const val TRANSCRIBING = 2
        const val FETCH_RESULT = 3
    }
}
