/*
 * Immutable data class holding an id, a source text, its translation and both language codes.
 */
package com.xiaomi.ai.capability.model

data class TranslateResult(
    val id: String,
    val srcLang: String,
    val destLang: String,
    val srcText: String,
    val destText: String
)
