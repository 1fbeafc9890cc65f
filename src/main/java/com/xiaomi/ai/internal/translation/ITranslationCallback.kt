/*
 * Receives recognized and translated text with their languages, an id, a timestamp and a final
 * flag, plus errors. Retry and TTS utterance callbacks have empty defaults, so implementers may
 * skip them.
 */
package com.xiaomi.ai.internal.translation

import com.xiaomi.ai.wear.spec.AiWearSdkResult

interface ITranslationCallback {
    fun onRecognizeTranslateResult(id: String, srcLang: String, srcStr: String, destLang: String, destStr: String, timestamp: Long, isFinal: Boolean)
    fun onError(error: AiWearSdkResult)
    fun onRetry(code: Int, msg: String) {}
    fun onTTSUtteranceStart(utteranceId: String?) {}
    fun onTTSUtteranceStop(utteranceId: String?) {}
}
