/*
 * Declares the internal contract for translating two configured sides at once: a pair of
 * XiaoAiTranslateConfig values, a TTS switch for each side, an engine started with a result
 * callback and stopped explicitly, speech input tagged with a channel number, and hooks for the
 * page's create and destroy events.
 */
package com.xiaomi.ai.internal.translation

import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.translation.LanguageItem
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig

internal interface IDualPathTranslationApi {
    fun setMutilTranslateConfig(
        first: XiaoAiTranslateConfig,
        second: XiaoAiTranslateConfig
    )
    fun setMutilTranslateFirstEnabledTTS(enable: Boolean)
    fun setMutilTranslateSecondEnabledTTS(enable: Boolean)
    fun startMutilTranslationEngine(onAction: (result: AiWearSdkResult) -> Unit)
    fun stopMutilTranslationEngine()
    fun postSpeechData(bytes: ByteArray, isFinal: Boolean, channel: Int)
    fun getMutilTranslateConfig(): Pair<XiaoAiTranslateConfig, XiaoAiTranslateConfig>?
    fun getMutilTranslateFirstEnableTTS(): Boolean
    fun getMutilTranslateSecondEnableTTS(): Boolean
    val translateLanguageSupport: List<LanguageItem>
    fun onMutilTranslationPageCreate()
    fun onMutilTranslationPageDestroy()
}
