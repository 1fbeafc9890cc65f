/*
 * Declares an empty interface that groups the processors, and maps the integer scenario codes
 * listed below to TranslationScenarioType values. Both recognition and text translation requests
 * use this mapping.
 */
package com.xiaomi.ai.capability.online.processor

import com.xiaomi.ai.api.SpeechRecognizer

/**
 * Has no members; it only gives the processor classes a common type.
 */
interface IProcessor {

}

/**
 * 翻译类型：
 *      0    字幕翻译
 *      1    在线翻译
 *      2    离线翻译
 *      3    录音翻译
 *      4    AI反诈骗检测
 *      5    视频翻译
 *      6    多人会话翻译
 *      7    眼镜翻译
 *      8    Earphones耳机翻译
 *      9    Earphones耳机通话翻译
 *      10   Earphones耳机口译模式
 *      11   Earphones耳机识别模式
 *
 */
fun covertTranslationScenarioType(type: Int) = when (type) {
    // Codes map one to one in the listed order; for example, 7 gives GLASSES_TRANSLATION.
    0 -> {
        SpeechRecognizer.TranslationScenarioType.SUBTITLE_TRANSLATION
    }

    1 -> {
        SpeechRecognizer.TranslationScenarioType.ONLINE_TRANSLATION
    }

    2 -> {
        SpeechRecognizer.TranslationScenarioType.OFFLINE_TRANSLATION
    }

    3 -> {
        SpeechRecognizer.TranslationScenarioType.RECODER_TRANSLATION
    }

    4 -> {
        SpeechRecognizer.TranslationScenarioType.SCAM_DETECTION
    }

    5 -> {
        SpeechRecognizer.TranslationScenarioType.VIDEO_TRANSLATION
    }

    6 -> {
        SpeechRecognizer.TranslationScenarioType.MULTI_AUDIO_TRANSLATION
    }

    7 -> {
        SpeechRecognizer.TranslationScenarioType.GLASSES_TRANSLATION
    }

    8 -> {
        SpeechRecognizer.TranslationScenarioType.EARPHONES_TRANSLATION
    }

    9 -> {
        SpeechRecognizer.TranslationScenarioType.EARPHONES_CALL_TRANSLATION
    }

    10 -> {
        SpeechRecognizer.TranslationScenarioType.EARPHONES_INTERPRETATION
    }

    11 -> {
        SpeechRecognizer.TranslationScenarioType.EARPHONES_RECOGNITION
    }

    else -> {
        // Any code outside 0 to 11, including a negative one, maps to UNKNOWN instead of throwing.
        SpeechRecognizer.TranslationScenarioType.UNKNOWN
    }
}
