/*
 * Text safety check request: the param fields plus a requestId.
 */
package com.xiaomi.ai.capability.request.model

data class CheckTextInputRequest(
    val requestId: String,
    val domain: String,
    val query: String,
    val isLlm: Boolean,
    val toSpeak: String
)
