/*
 * Request body that starts a chunked upload; Gson writes each property under the key in its
 * SerializedName annotation.
 */
package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

data class InitFileChunkRequest(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("userId") val userId: Long,
    @SerializedName("chunkCount") val chunkCount: Int,
    @SerializedName("path") val path: String
)
