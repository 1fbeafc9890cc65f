/*
 * Serializable request fields for a translation; content holds the text to translate.
 */
package com.mi.earphone.settings.ui.voicetranslation.model

import java.io.Serializable

data class TranslateParam (
    val sid: String,
    val type: String,
    val content: String, //要翻译的内容
    val source: String? = null,
) : Serializable
