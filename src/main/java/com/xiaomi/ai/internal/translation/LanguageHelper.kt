/*
 * Supplies translation languages as code-and-name pairs, with names read from Android resources.
 * The defaults are the first two codes, and the full list is built once and then cached.
 */
package com.xiaomi.ai.internal.translation

import android.content.Context
import com.xiaomi.ability.R
import com.xiaomi.ai.wear.spec.translation.LanguageItem

internal object LanguageHelper {
    /**
     * Order matters: entry i of the translate_support string array is paired with code i, so that
     * array must not be longer than this one.
     */
    private val languageCodes = arrayOf("zh-CN", "en-US", "fr-FR", "ja-JP", "ko-KR", "it-IT", "de-DE", "pt-BR", "es-ES", "id-ID", "ru-RU", "vi-VN", "my-MM", "th-TH", "zh-HK", "ms-MY", "tr-TR", "ar-SA", "pl-PL", "sk-SK", "cs-CZ")
    private var languageList: List<LanguageItem> = emptyList()

    fun defOriginLanguage(context: Context): LanguageItem {
        return LanguageItem(languageCodes[0], context.getString(R.string.language_chinese))
    }

    fun defTargetLanguage(context: Context): LanguageItem {
        return LanguageItem(languageCodes[1], context.getString(R.string.language_english))
    }

    fun languageList(context: Context): List<LanguageItem> {
        // The list is built on the first call only, and later calls return it whatever context is
        // passed. An empty resource array leads to a rebuild on every call.
        if (languageList.isEmpty()) {
            val list = mutableListOf<LanguageItem>()
            context.resources.getStringArray(R.array.translate_support).forEachIndexed { index, desc ->
                list.add(LanguageItem(languageCodes[index], desc))
            }
            languageList = list.toList()
        }
        return languageList
    }
}
