/*
 * A timed text span in Long milliseconds, optionally split into Words.
 */
package com.xiaomi.ai.capability.request.model

data class Sentence(
    val offsetMilliseconds: Long,
    val durationMilliseconds: Long,
    val text: String,
    val words: List<Word>?
)
