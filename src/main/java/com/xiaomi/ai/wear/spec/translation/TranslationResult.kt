/*
 * Holds one translated segment as an immutable serializable record that pairs source text and
 * language with the translation, along with segment order, finality flags and optional speaker and
 * offset data.
 */
package com.xiaomi.ai.wear.spec.translation

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because the last four properties have defaults, kotlinx decoding accepts input that lacks them.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
@Keep
data class TranslationResult(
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
