/*
 * Holds one request's identifiers; only wakeupPayload can change after construction.
 */
package com.xiaomi.ai.wear.spec.common

data class AiRequestInfo(
    val transactionId: String,
    val requestId: String,
    var wakeupPayload: String? = null
)
