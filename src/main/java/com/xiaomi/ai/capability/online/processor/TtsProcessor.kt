/*
 * Builds a TTS third-party request event from text, language, speaker, speed and the
 * sensitive-word filter flag, posts it through the given engine, and turns the result into an
 * engine state. A successful post yields a Tts state holding the event's id and this processor; a
 * failed post yields Idle.
 */
package com.xiaomi.ai.capability.online.processor

import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.online.EngineState
import com.xiaomi.ai.capability.online.IEngine

/**
 * 语音合成
 */
class TtsProcessor : IProcessor {

    companion object {
        const val TAG = "TtsProcessor-[AC]"
    }

    fun startTts(
        engine: IEngine,
        scenarioType: Int,
        text: String,
        srcLang: String,
        speaker: String,
        speed: Int,
        enableFilterSensitiveWords: Boolean
    ): EngineState {
        // The raw scenarioType is not sent as is; it goes through covertTranslationScenarioType
        // before being set on the request.
        val event = APIUtils.buildEvent(
            General.ThirdPartyRequest()
                .setType(General.ThirdPartyRequestType.TTS)
                .setTtsParam(
                    General.TTSParam().setText(text)
                        .setTts(
                            Settings.TtsConfig().setLang(srcLang).setSpeaker(speaker)
                                .setTuningParams(Settings.TtsTuningParams().setSpeed(speed))
                        )
                )
                .setEnableFilterSensitiveWords(enableFilterSensitiveWords)
                .setScenarioType(covertTranslationScenarioType(scenarioType))
        )
        // Only the boolean from postEvent decides the returned state, and the event is logged only
        // when it is true.
        val succeed = engine.postEvent(event)
        return if (succeed) {
            SmartLog.i(TAG, "startTts event: $event")
            // Pairs the posted event's id with this processor.
            EngineState.Tts(event.id, this)
        } else {
            SmartLog.i(TAG, "startTts failed")
            EngineState.Idle
        }
    }
}
