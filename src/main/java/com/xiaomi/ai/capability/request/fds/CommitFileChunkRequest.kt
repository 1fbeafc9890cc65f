package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

/**
 * 提交分片文件上传请求
 *
 * @property [requestId] 请求 ID
 * @property [userId] 用户 ID
 * @property [uploadToken] 上传凭证
 * @property [parts] 各分片信息列表
 */
data class CommitFileChunkRequest(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("userId") val userId: Long,
    @SerializedName("uploadToken") val uploadToken: String,
    @SerializedName("parts") val parts: List<PartInfo>,
)
