/*
 * Reduces a pinyin syllable to a coarser form by splitting off its initial and looking up the
 * initial and the final in separate tables. Parts not found in a table pass through unchanged, and
 * each table is applied once, without chaining.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

internal object FuzzyPinyin {
    private val simContan = mapOf("ch" to "c", "zh" to "z", "n" to "l", "sh" to "s", "er" to "ai")
    private val simFinals = mapOf(
        "ua" to "a", "ia" to "a", "uo" to "o", "ie" to "ue", "ui" to "ei", "uai" to "ai",
        "ou" to "iu", "an" to "ian", "uan" to "an", "in" to "ing", "un" to "en", "vn" to "en",
        "uang" to "ang", "iang" to "ang", "eng" to "en", "iong" to "ong", "er" to "ai",
    )

    private val DOUBLE_CONSONANTS = setOf("ch", "zh", "sh")
    private val SINGLE_CONSONANTS = setOf(
        'b', 'p', 'm', 'f', 'd', 't', 'n', 'l', 'g', 'k', 'h', 'j', 'q', 'x',
        'r', 'z', 'c', 's', 'y', 'w'
    )

    fun normalizeConsonant(consonant: String): String {
        return simContan[consonant] ?: consonant
    }

    fun normalizeFinal(finalPart: String): String {
        return simFinals[finalPart] ?: finalPart
    }

    fun normalizeSyllable(pinyin: String): String {
        if (pinyin.isEmpty()) return pinyin
        var initial = ""
        var rest = pinyin
        // Two-letter keys are tried first, so "er" splits as an initial and maps to "ai". "zhuang"
        // gives "z" + "ang" = "zang", and "nin" gives "l" + "ing" = "ling".
        if (pinyin.length >= 2 && (simContan.keys.contains(pinyin.take(2)) || pinyin.take(2) in DOUBLE_CONSONANTS)) {
            initial = pinyin.take(2)
            rest = pinyin.drop(2)
        } else if (pinyin.firstOrNull() in SINGLE_CONSONANTS) {
            initial = pinyin.take(1)
            rest = pinyin.drop(1)
        }
        return normalizeConsonant(initial) + normalizeFinal(rest)
    }
}
