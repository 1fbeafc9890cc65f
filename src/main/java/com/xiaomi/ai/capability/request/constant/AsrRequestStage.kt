/*
 * Int codes marking the start and end of three request stages: file upload, transcription fetch
 * and polish fetch, with @IntDef letting lint flag other Ints where the annotation is applied.
 */
package com.xiaomi.ai.capability.request.constant

import androidx.annotation.IntDef

@IntDef(
    AsrRequestStage.UPLOAD_FILE_START,
    AsrRequestStage.UPLOAD_FILE_END,
    AsrRequestStage.FETCH_TRANSCRIBE_RESULT_START,
    AsrRequestStage.FETCH_TRANSCRIBE_RESULT_END,
    AsrRequestStage.FETCH_POLISH_RESULT_START,
    AsrRequestStage.FETCH_POLISH_RESULT_END
)
@Retention(AnnotationRetention.SOURCE)
annotation class AsrRequestStage {
    companion object {
        /**
         * Each start code is even and its matching end code is the next number.
         */
        const val UPLOAD_FILE_START = 0
        const val UPLOAD_FILE_END = 1
        const val FETCH_TRANSCRIBE_RESULT_START = 2
        const val FETCH_TRANSCRIBE_RESULT_END = 3
        const val FETCH_POLISH_RESULT_START = 4
        const val FETCH_POLISH_RESULT_END = 5
    }
}
