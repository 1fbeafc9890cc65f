/*
 * Gson-mapped socket message holding its type, sequence number and optional result text.
 */
package com.xiaomi.fitness.common.repository

import com.google.gson.annotations.SerializedName

data class BaseSocketResponseData(
    @SerializedName("msg_type")
    val type: Int,
    @SerializedName("msg_seq_number")
    val number: Int,
    val result: String?,
)
