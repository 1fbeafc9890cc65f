package com.xiaomi.ai.capability.request.model

import com.google.gson.annotations.SerializedName

/**
 * @Description：文件上传转写结果返回对象
 */

data class TransResResponse(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("task_id") val taskId: String,
    @SerializedName("file_id") val fileId: String?,
    val code: Int,
    val status: TranscribeStatusType?,
    val message: String,
    val result: FastTranscribeResult?,
)
