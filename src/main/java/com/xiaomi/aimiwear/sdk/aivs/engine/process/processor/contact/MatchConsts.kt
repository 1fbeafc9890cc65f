/*
 * Gathers fixed numeric parameters and one pattern for contact matching in one object.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

internal object MatchConsts {
    const val ROUGH_FILTER = 0.35
    const val ROUGH_WEIGHT = 0.2
    const val EXACT_WEIGHT = 0.8
    const val RECALL_THRESHOLD = 0.75
    const val TOP_K = 3
    const val MAX_DIFF = 0.15
    const val PRE_SUF_FIX = 0.1
    const val PARAM_SIM1 = 0.6
    const val PARAM_SIM2 = 0.2
    const val PARAM_SIM3 = 0.2
    const val PARAM_S1 = 0.2
    const val PARAM_S2 = 0.5
    const val PARAM_S3 = 0.3

    const val DIGIT_MAX_LEN = 15

    const val PINYIN_PER_CHAR_MAX = 4

    const val PINYIN_CANDIDATE_MAX = 16

    /**
     * Matches strings of three or more characters, each a Chinese numeral character or an ASCII
     * digit.
     */
    val DIGIT_NUMBER_PAT = Regex("^[零一二三四五六七八九0-9]{3,}$")
}
