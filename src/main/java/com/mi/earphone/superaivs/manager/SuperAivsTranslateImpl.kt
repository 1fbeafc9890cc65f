/*
 * Adapts the ISuperAivsTranslate interface to two backends and keeps no state of its own. Engine
 * start and stop, the translation config, the TTS switch, supported languages and the page
 * lifecycle hooks go straight to XiaoAiWear. Single and multi translation sessions, callback
 * registration and posted audio go to AivsSdkManager. Callers that use both groups depend on those
 * two objects for any shared state, since nothing here links them.
 */
package com.mi.earphone.superaivs.manager

import com.mi.earphone.superaivs.data.LanguageInfo
import com.mi.earphone.superaivs.data.SuperAivsTranslatedPostASREvent
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsTranslate
import com.xiaomi.ai.aimiwearsdk.XiaoAiWear
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig
import com.xiaomi.fitness.common.extensions.add as addItem
import javax.inject.Inject

/**
 * Every override forwards its arguments unchanged, except the language list and the posted audio
 * below.
 */
class SuperAivsTranslateImpl @Inject constructor() : ISuperAivsTranslate {
    override fun startTranslationEngine(onAction: (AiWearSdkResult) -> Unit) {
        XiaoAiWear.startTranslationEngine(onAction)
    }

    override fun stopTranslationEngine() {
        XiaoAiWear.stopTranslationEngine()
    }

    override fun startSingleTranslation(
        srcLang: String,
        targetLang: String,
        tts: Boolean,
        speed: Float,
        onResult: (Boolean, Int?, String) -> Unit,
    ) {
        AivsSdkManager.startSingleTranslation(srcLang, targetLang, tts, speed, onResult)
    }

    override fun startMultiTranslation(
        srcLang: String,
        targetLang: String,
        secondSrcLang: String,
        secondTargetLang: String,
        tts: Boolean,
        speed: Float,
        onResult: (Boolean, Int?, String) -> Unit,
    ) {
        AivsSdkManager.startMultiTranslation(srcLang, targetLang, secondSrcLang, secondTargetLang, tts, speed, onResult)
    }

    override fun setTranslateConfig(config: XiaoAiTranslateConfig) {
        XiaoAiWear.setTranslateConfig(config)
    }

    override fun getTranslateConfig(): XiaoAiTranslateConfig? {
        return XiaoAiWear.translateConfig
    }

    /**
     * This is a getter, not a stored list: each read queries XiaoAiWear again and builds a new
     * list, turning each supported entry's code and desc into a LanguageInfo through the addItem
     * extension.
     */
    override val translateLanguageSupport: List<LanguageInfo> get() {
        return mutableListOf<LanguageInfo>().apply {
            XiaoAiWear.getTranslateLanguageSupport().forEach {
                addItem(LanguageInfo(it.code, it.desc))
            }
        }
    }

    override fun onTranslationPageCreate() {
        XiaoAiWear.onTranslationPageCreate()
    }

    override fun onTranslationPageDestroy() {
        XiaoAiWear.onTranslationPageDestroy()
    }

    override fun onMutilTranslationPageCreate() {
        XiaoAiWear.onMutilTranslationPageCreate()
    }

    override fun onMutilTranslationPageDestroy() {
        XiaoAiWear.onMutilTranslationPageDestroy()
    }

    override fun isTranslateEnableTTS(): Boolean {
        return XiaoAiWear.isTranslateEnableTTS()
    }

    override fun setTranslateEnabledTTS(enable: Boolean) {
        XiaoAiWear.setTranslateEnabledTTS(enable)
    }

    override fun registerTranslateCallback(callback: IAivsTranslateCallBack) {
        AivsSdkManager.registerTranslateCallback(callback)
    }

    override fun unRegisterTranslateCallback() {
        AivsSdkManager.unRegisterTranslateCallback()
    }

    /**
     * Wraps the raw PCM bytes and the optional channel, which may be null, in one
     * SuperAivsTranslatedPostASREvent before handing it to AivsSdkManager.inputEvent.
     */
    override fun postASREvent(pcmData: ByteArray, channel: Int?) {
        AivsSdkManager.inputEvent(SuperAivsTranslatedPostASREvent(pcmData, channel))
    }
}
