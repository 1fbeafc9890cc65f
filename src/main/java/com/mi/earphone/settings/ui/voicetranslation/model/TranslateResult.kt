/*
 * Reply fields for a translation: code, message, data and trace id.
 */
package com.mi.earphone.settings.ui.voicetranslation.model

data class TranslateResult (
    val code: String,
    val msg: String,
    val data: String,
    val traceId: String,
)
