/*
 * Maps a contact-deletion reply from the wire keys data, msg and status onto readable property
 * names.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.network.NetworkResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactDeleteResponse(
    @SerialName("data")
    val success: Boolean,
    @SerialName("msg")
    val message: String,
    @SerialName("status")
    val code: Int
): NetworkResponse() {
    /**
     * Success rests only on the data flag; the status code is not consulted.
     */
    override fun isSuccess(): Boolean = success
}
