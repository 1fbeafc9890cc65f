/*
 * Holds one translation session's settings; only scenarioType lacks a default, and both language
 * codes may be null.
 */
package com.xiaomi.ai.wear.spec.translation

import androidx.annotation.Keep

/**
 * Shrinking tools keep this class intact.
 */
@Keep
data class XiaoAiTranslateConfig(
    val scenarioType: Int,
    val srcLang: String? = "zh-CN",
    val targetLang: String? = "en-US",
    val tts: Boolean = true,
    val vad: Boolean = true,
    val speed: Float = 1.0f,
    val identifyLanguage: Boolean = true,
    val enableFilterSensitiveWords: Boolean = true,
    val sendAudioData: Boolean = false
)
