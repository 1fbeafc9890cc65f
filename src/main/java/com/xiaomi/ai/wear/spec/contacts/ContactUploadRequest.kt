/*
 * Serializable contact upload payload; isRecord defaults to false when omitted.
 */
package com.xiaomi.ai.wear.spec.contacts

import kotlinx.serialization.Serializable

@Serializable
data class ContactUploadRequest(
    val key: String,
    val encryptedData: String,
    val isRecord: Boolean = false
)
