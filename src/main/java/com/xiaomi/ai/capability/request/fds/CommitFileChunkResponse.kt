/*
 * Holds the JSON reply to a chunk commit; Gson fills each property from the key named in its
 * SerializedName annotation.
 */
package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

data class CommitFileChunkResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("fileId") val fileId: String,
    @SerializedName("httpsUrl") val httpsUrl: String,
    @SerializedName("httpUrl") val httpUrl: String
)
