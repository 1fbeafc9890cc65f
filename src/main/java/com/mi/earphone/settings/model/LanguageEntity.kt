/*
 * Defines a fixed set of language options, each a singleton carrying a code, a display name and a
 * first letter. Each display name is read from the app's string resources when its object is first
 * used, so that text is fixed at that moment and does not follow later locale changes. The
 * application must be reachable before any entry is touched.
 */
package com.mi.earphone.settings.model

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.application
import java.io.Serializable

/**
 * Open so the nested data objects can extend it. Serializable lets an entry be passed where a
 * Serializable value is required.
 */
open class LanguageEntity constructor(
    val code: String,
    val name: String,
    val firstLetter: String,
) : Serializable {
    /**
     * The two audio entries are the only ones with a bare code ("cn", "en") and a non-empty
     * firstLetter ("C", "E").
     */
    data object AudioChinese : LanguageEntity("cn", application.getString(R.string.device_settings_chinese), "C")
    data object AudioEnglish : LanguageEntity("en", application.getString(R.string.device_settings_english), "E")
    /**
     * Entries from here on use a language-region code such as "ar-SA" and leave firstLetter empty.
     */
    data object Arabic :
        LanguageEntity("ar-SA", application.getString(R.string.device_settings_ar_sa), "")

    data object Burmese :
        LanguageEntity("my-MM", application.getString(R.string.device_settings_my_mm), "")

    data object Cantonese :
        LanguageEntity("zh-HK", application.getString(R.string.device_settings_zh_hk), "")

    /**
     * Chinese reuses AudioChinese's string resource, so both show the same name. Only code
     * ("zh-CN" vs "cn") tells them apart.
     */
    data object Chinese :
        LanguageEntity("zh-CN", application.getString(R.string.device_settings_chinese), "")

    data object Czech :
        LanguageEntity("cs-CZ", application.getString(R.string.device_settings_cs_cz), "")

    /**
     * English and AudioEnglish likewise share a display name and differ only by code.
     */
    data object English :
        LanguageEntity("en-US", application.getString(R.string.device_settings_english), "")

    data object Malay :
        LanguageEntity("ms-MY", application.getString(R.string.device_settings_ms_my), "")

    data object French :
        LanguageEntity("fr-FR", application.getString(R.string.device_settings_fr_fr), "")

    data object German :
        LanguageEntity("de-DE", application.getString(R.string.device_settings_de_de), "")

    data object Indonesian :
        LanguageEntity("id-ID", application.getString(R.string.device_settings_id_id), "")

    data object Italian :
        LanguageEntity("it-IT", application.getString(R.string.device_settings_it_it), "")

    data object Japanese :
        LanguageEntity("ja-JP", application.getString(R.string.device_settings_ja_jp), "")

    data object Korean :
        LanguageEntity("ko-KR", application.getString(R.string.device_settings_ko_kr), "")

    data object Polish :
        LanguageEntity("pl-PL", application.getString(R.string.device_settings_pl_pl), "")

    data object Portuguese :
        LanguageEntity("pt-BR", application.getString(R.string.device_settings_pt_br), "")

    data object Russian :
        LanguageEntity("ru-RU", application.getString(R.string.device_settings_ru_ru), "")

    data object Slovak :
        LanguageEntity("sk-SK", application.getString(R.string.device_settings_sk_sk), "")

    data object Spanish :
        LanguageEntity("es-ES", application.getString(R.string.device_settings_es_es), "")

    data object Thai :
        LanguageEntity("th-TH", application.getString(R.string.device_settings_th_th), "")

    data object Turkish :
        LanguageEntity("tr-TR", application.getString(R.string.device_settings_tr_tr), "")

    /**
     * Every region-tagged entry has an empty firstLetter, so code must not assume it holds a
     * character.
     */
    data object Vietnamese :
        LanguageEntity("vi-VN", application.getString(R.string.device_settings_vi_vn), "")

}
