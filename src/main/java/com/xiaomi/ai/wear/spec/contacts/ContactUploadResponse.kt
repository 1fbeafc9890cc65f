/*
 * Deserialized upload reply whose JSON keys data, msg and status map to renamed Kotlin properties.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.network.NetworkResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactUploadResponse(
    @SerialName("data")
    val success: Boolean,
    @SerialName("msg")
    val message: String,
    @SerialName("status")
    val code: Int
): NetworkResponse() {
    /**
     * Reports success from the data flag alone and ignores code.
     */
    override fun isSuccess() =  success
}
