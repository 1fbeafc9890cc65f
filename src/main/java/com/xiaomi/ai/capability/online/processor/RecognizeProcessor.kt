/*
 * Drives a streaming recognition session on an IEngine. startRecognize posts a Recognize event and
 * returns the new engine state, postData forwards audio frames, and stopRecognize closes the
 * stream for a dialog. The processor keeps no state of its own: the caller gets the event id back
 * inside EngineState.Recognize together with this processor.
 */
package com.xiaomi.ai.capability.online.processor

import android.os.Build
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.SpeechRecognizer.Recognize
import com.xiaomi.ai.api.SpeechRecognizer.RecognizeScenario
import com.xiaomi.ai.api.SpeechRecognizer.RecognizeScenarioType
import com.xiaomi.ai.api.SpeechRecognizer.RecognizeStreamFinished
import com.xiaomi.ai.api.SpeechRecognizer.RecognizeTranslationParam
import com.xiaomi.ai.api.SpeechRecognizer.RecognizeTranslationWrapMode
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.online.EngineState
import com.xiaomi.ai.capability.online.IEngine
import com.xiaomi.ai.capability.online.context.LogInfo
import com.xiaomi.ai.capability.utils.SystemProperties

class RecognizeProcessor : IProcessor {

    /**
     * dialogId is not used; the frame goes straight to the engine, and its result is returned
     * unchanged.
     */
    fun postData(engine: IEngine, pcm: ByteArray, isLastFrame: Boolean, dialogId: String): Boolean {
        return engine.postData(pcm, isLastFrame)
    }

    fun startRecognize(
        engine: IEngine,
        scenarioType: Int,
        relatedRequest: String,
        srcLang: String,
        destLang: String? = null,
        tts: Boolean = false,
        identifyLanguage: Boolean = false,
        vad: Boolean = false,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean = false
    ): EngineState {
        // The integer only sets the translation param's type; the request scenario is
        // SIMULTANEOUS_TRANSLATION for every call, with fixed retranslation at rate 0.4, period
        // wrapping, a 300 second timeout and version v2.
        val translationScenarioType = covertTranslationScenarioType(scenarioType)
        // A null or empty destLang means recognition only: the origin list holds srcLang alone and
        // needNotTranslate is set. For example, srcLang zh with destLang en gives the list [zh,
        // en], and the !! there cannot fail.
        val isTranslation = !(destLang.isNullOrEmpty())

        SmartLog.i(
            TAG,
            "startRecognize: $translationScenarioType, srcLang: $srcLang, destLang: $destLang"
        )
        //生成事件
        val event = APIUtils.buildEvent(
            Recognize()
                .setAsr(
                    Settings.AsrConfig()
                        .setLang(srcLang)
                        .setVad(vad)
                        .setTuningParams(Settings.AsrTuningParams().setEnableTimeout(false))
                )
                .setTts(
                    Settings.TtsConfig()
                        .setSpeaker(speaker)
                        .setTuningParams(Settings.TtsTuningParams().setSpeed(speed))
                )
                .setScenario(
                    RecognizeScenario()
                        .setType(RecognizeScenarioType.SIMULTANEOUS_TRANSLATION)
                        .setTranslationParam(
                            RecognizeTranslationParam()
                                .setType(translationScenarioType)
                                .setDestLang(destLang)
                                .setOriginLangList(if (isTranslation) listOf(srcLang, destLang!!) else listOf(srcLang))
                                .setVersion("v2")
                                .setRetranslation(true)
                                .setRetranslationRate(0.4f)  //改变前翻字数占比
                                .setWrapMode(RecognizeTranslationWrapMode.PERIOD)
                                .setTimeoutInSec(300)
                                .setNeedNotTranslate(!isTranslation)
                                .setEnableTts(tts)
                                .setEnableIdentifyLanguage(identifyLanguage)
                                .setWhitelistDeviceModel(listOf(modelWithoutSuffix))
                                .setEnableFilterSensitiveWords(enableFilterSensitiveWords)
                        )
                )
        )

        //增加context插件，禁用TTS和NLP
        val context = APIUtils.buildContext(
            Execution.RequestControl()
                .setDisabled(
                    mutableListOf(
                        Execution.RequestControlType.TTS,
                        Execution.RequestControlType.NLP
                    )
                )
        )
        // The request control disables TTS and NLP for this request; the tts argument only sets
        // enableTts in the translation param.
        event.addContext(context)

        // relatedRequest is sent as the batchId of a LogInfo context attached to the same event.
        val logInfo = LogInfo()
        logInfo.batchId = relatedRequest
        event.addContext(APIUtils.buildContext(logInfo))

        // If the post fails, the event is logged and the state falls back to Idle; if it succeeds,
        // the event id becomes the id of the recognize state.
        val result = engine.postEvent(event)
        return if (!result) {
            SmartLog.e(TAG, "startRecognize failed, event: $event")
            EngineState.Idle
        } else {
            return EngineState.Recognize(event.id, this)
        }
    }

    /**
     * Posts a null last frame first to end the audio, then a RecognizeStreamFinished event tied to
     * dialogId. The post result is only logged and never returned.
     */
    fun stopRecognize(engine: IEngine, dialogId: String) {
        engine.postData(null, true)
        val event = APIUtils.buildEvent(RecognizeStreamFinished(), null, dialogId)
        val result: Boolean = engine.postEvent(event)
        SmartLog.i(TAG, "stopRecognize, result: $result, dialog: $dialogId")
    }

    companion object {
        const val TAG = "RecognizeProcessor-[AC]"
        /**
         * Computed again on every read from the ro.product.real_model property, or from
         * Build.MODEL when that property is empty. Every space is removed, so "Model 14 Pro"
         * becomes "Model14Pro"; tabs and other whitespace stay.
         */
        val modelWithoutSuffix: String
            get() {
                var model: String = SystemProperties.get("ro.product.real_model", "")
                if (model.isEmpty()) {
                    model = Build.MODEL
                }
                model = Regex(" ").replace(model, "")
                return model
            }
    }
}
