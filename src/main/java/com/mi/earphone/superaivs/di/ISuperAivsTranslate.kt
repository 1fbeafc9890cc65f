/*
 * Translation contract: a caller registers an IAivsTranslateCallBack, starts a one-pair or
 * two-pair session, and feeds PCM audio through postASREvent. Separate hooks mark when the single
 * and multi translation pages are created and destroyed.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.data.LanguageInfo
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig

interface ISuperAivsTranslate {

    companion object;

    fun registerTranslateCallback(callback: IAivsTranslateCallBack)

    fun unRegisterTranslateCallback()

    /**
     * channel defaults to null, so callers with a single audio stream can omit it.
     */
    fun postASREvent(pcmData: ByteArray, channel: Int? = null)

    fun getTranslateConfig(): XiaoAiTranslateConfig?

    fun setTranslateConfig(config: XiaoAiTranslateConfig)

    fun isTranslateEnableTTS(): Boolean

    fun setTranslateEnabledTTS(enable: Boolean)

    /**
     * The outcome comes back as an AiWearSdkResult through onAction; stopTranslationEngine returns
     * nothing.
     */
    fun startTranslationEngine(onAction: (AiWearSdkResult) -> Unit)

    fun stopTranslationEngine()

    /**
     * Takes two source and target pairs; onResult gets a success flag, a nullable session id and a
     * message, and speed defaults to 1.0f.
     */
    fun startMultiTranslation(
        srcLang: String,
        targetLang: String,
        secondSrcLang: String,
        secondTargetLang: String,
        tts: Boolean,
        speed: Float = 1.0f,
        onResult: (success: Boolean, sessionId: Int?, msg: String) -> Unit
    )

    fun startSingleTranslation(
        srcLang: String,
        targetLang: String,
        tts: Boolean,
        speed: Float = 1.0f,
        onResult: (success: Boolean, sessionId: Int?, msg: String) -> Unit
    )

    // 支持的翻译语言
    val translateLanguageSupport : List<LanguageInfo>

    /**
     * Create and destroy hooks for the single-translation page; the next pair serves the
     * multi-translation page.
     */
    fun onTranslationPageCreate()

    fun onTranslationPageDestroy()

    fun onMutilTranslationPageCreate()

    fun onMutilTranslationPageDestroy()
}
