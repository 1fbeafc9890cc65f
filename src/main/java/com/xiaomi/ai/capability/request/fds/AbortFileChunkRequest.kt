package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

/**
 * 取消分片文件上传请求
 *
 * @property [requestId] 请求 ID
 * @property [userId] 用户 ID
 * @property [uploadToken] 上传凭证
 */
data class AbortFileChunkRequest(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("userId") val userId: Long,
    @SerializedName("uploadToken") val uploadToken: String,
)
