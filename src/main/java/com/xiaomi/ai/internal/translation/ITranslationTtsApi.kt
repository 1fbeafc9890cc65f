/*
 * Controls spoken playback of text in a given language. Sensitive-word filtering defaults to on.
 */
package com.xiaomi.ai.internal.translation

interface ITranslationTtsApi {
    fun setTtsEnable(enable: Boolean)
    fun startTts(text: String, srcLang: String, enableFilterSensitiveWords: Boolean = true)
    fun stopTts()
}
