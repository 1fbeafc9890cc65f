package com.xiaomi.ai.capability.request.model

import com.google.gson.annotations.SerializedName

/**
 * @Description：文件上传转写请求上传回调对象
 */

data class TransReqResponse(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("task_id") val taskId: String,
    @SerializedName("file_id") val fileId: String?,
    val code: Int,
    val message: String?,
    val filePath: String,
    val linkNode : Int = -1,
)
