/*
 * Transcription result: its duration in milliseconds and its list of phrases.
 */
package com.xiaomi.ai.capability.request.model

data class FastTranscribeResult(
    val durationMilliseconds: Int,
    val phrases: List<Phrase>
)
