package com.xiaomi.ai.capability.request.model

/**
 * Task status of a file transcription: PROCESS while transcribing, RESULT when the transcript is
 * ready, POLISHING and POLISH for the polish stage, NOT_FOUND for an unknown task.
 */
enum class TranscribeStatusType {
    PROCESS,
    RESULT,
    POLISHING,
    POLISH,
    NOT_FOUND,
}
