package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

/**
 * 取消分片文件上传响应
 *
 * @property [code] 错误码
 */
data class AbortFileChunkResponse(
    @SerializedName("code") val code: Int
)
