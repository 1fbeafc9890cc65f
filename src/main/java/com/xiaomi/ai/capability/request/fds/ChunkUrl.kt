package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

/**
 * 分片上传地址
 *
 * @property [partNumber] 分片编号
 * @property [presignedUrl] 可用于分片上传数据的地址
 * @property [expireAt] presignedUrl 过期时间
 */
data class ChunkUrl(
    @SerializedName("partNumber") val partNumber: Int,
    @SerializedName("presignedUrl") val presignedUrl: String,
    @SerializedName("expireAt") val expireAt: Long
)
