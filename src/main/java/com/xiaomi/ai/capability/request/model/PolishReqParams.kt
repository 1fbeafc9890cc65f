/*
 * Pairs a channel with a data string as request parameters.
 */
package com.xiaomi.ai.capability.request.model

data class PolishReqParams (
    val channel: String,
    val data: String
)
