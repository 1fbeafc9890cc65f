/*
 * Carries a response's trace id, result code, message, sid and status.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

data class ResponseHeader(
    val traceId: String,
    val code: Int,
    val message: String,
    val sid: String,
    val status: Int,
)
