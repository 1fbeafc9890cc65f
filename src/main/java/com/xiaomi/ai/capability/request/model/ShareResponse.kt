/*
 * Share reply; message and result are nullable, requestId and code are not.
 */
package com.xiaomi.ai.capability.request.model

data class ShareResponse(
    val requestId: String,
    val code: Int,
    val message: String?,
    val result: String?
)
