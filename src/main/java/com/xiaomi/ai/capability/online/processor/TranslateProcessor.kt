/*
 * Sends a single text translation request to an IEngine. startTextTranslate wraps the text and
 * both languages in a TRANSLATE third-party request, maps the scenario code with
 * covertTranslationScenarioType, and posts the event. A successful post returns
 * EngineState.TextTranslate with the event id and this processor; a failed one returns Idle.
 */
package com.xiaomi.ai.capability.online.processor

import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.online.EngineState
import com.xiaomi.ai.capability.online.IEngine

class TranslateProcessor : IProcessor {

    fun startTextTranslate(
        engine: IEngine,
        scenarioType: Int,
        text: String,
        srcLang: String,
        destLang: String,
        enableFilterSensitiveWords: Boolean
    ): EngineState {
        val event = APIUtils.buildEvent(
            General.ThirdPartyRequest()
                .setType(General.ThirdPartyRequestType.TRANSLATE)
                .setTranslateParam(
                    General.TranslateParam()
                        .setText(text)
                        .setSrcLang(srcLang)
                        .setTargetLang(destLang)
                )
                .setEnableFilterSensitiveWords(enableFilterSensitiveWords)
                .setScenarioType(covertTranslationScenarioType(scenarioType))
        )

        // A failed post is logged at info level and not retried; the caller sees only the Idle
        // state.
        if (!engine.postEvent(event)) {
            SmartLog.i(TAG, "startTextTranslate failed")
            return EngineState.Idle
        } else {
            // The id of the posted event becomes the id of the text translation state.
            SmartLog.i(TAG, "startTextTranslate event: $event")
            return EngineState.TextTranslate(event.id, this)
        }
    }

    companion object {
        const val TAG = "TranslateProcessor-[AC]"
    }
}
