/*
 * Result of a text safety check, carried in the response's data field.
 */
package com.xiaomi.ai.capability.request.model

data class CheckTextInputData(
    val code: Int,
    val isBlock: Boolean,
    val sensiWord: String,
    val sensiWordType: String,
    val sensiType: String
)
