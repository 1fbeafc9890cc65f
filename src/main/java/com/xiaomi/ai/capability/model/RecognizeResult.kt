/*
 * Data class for one recognition segment with text, languages, speaker, timing values and flags.
 * speakId defaults to 0 and each flag defaults to false.
 */
package com.xiaomi.ai.capability.model

/**
 * Every property is var and part of equals and hashCode, so changing one alters the hash.
 */
data class RecognizeResult(
    var segId: Int,
    var srcStr: String,
    var destStr: String,
    var srcLang: String,
    var destLang: String,
    var speakId: Int = 0,

    var timestamp: List<WordTimestamp>,
    var segTimestamp: Long,
    var beginOffset: Long,
    var endOffset: Long,

    var isFinal: Boolean = false,
    var isAsrLast: Boolean = false,
    var isTranslationLast: Boolean = false,
    var isSensitiveWordTriggered: Boolean = false,
    var combine: Boolean = false
)
