/*
 * Immutable value for one translation segment: the source text and language, the translated text
 * and language, segment id and timing, and optional speaker id and offsets, with combine
 * defaulting to false.
 */
package com.mi.earphone.superaivs.data

data class SuperTranslationResult(
    val id: String,
    val segId: Int,
    val timestamp: String,
    val segTimestamp: Long,
    val isFinal: Boolean,
    val srcStr: String,
    val srcLang: String,
    val destStr: String,
    val destLang: String,
    val isTranslationLast: Boolean,
    val speakId: Int? = null,
    val beginOffset: Long? = null,
    val endOffset: Long? = null,
    val combine: Boolean = false
)
