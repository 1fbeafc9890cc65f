/*
 * Declares single-path speech translation: set a config and a TTS switch, start recognition, feed
 * audio chunks flagged final or not, then stop. The config getter may return null.
 */
package com.xiaomi.ai.internal.translation

import com.xiaomi.ai.wear.spec.translation.LanguageItem
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig

internal interface ITranslationApi {
    fun setTranslateConfig(config: XiaoAiTranslateConfig)
    fun setEnabledTTS(enable: Boolean)
    fun startRecognizeTranslate()
    fun stopTranslationEngine()
    fun postSpeechData(bytes: ByteArray, isFinal: Boolean)
    fun getTranslateConfig(): XiaoAiTranslateConfig?
    val translateLanguageSupport: List<LanguageItem>
}
