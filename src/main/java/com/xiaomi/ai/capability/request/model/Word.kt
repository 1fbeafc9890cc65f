/*
 * Pairs a piece of text with its start offset and duration, both in milliseconds.
 */
package com.xiaomi.ai.capability.request.model

data class Word(
    val offsetMilliseconds: Long,
    val durationMilliseconds: Long,
    val text: String
)
