package com.xiaomi.ai.capability.request.model

/**
 * 文本内容安全检测响应体数据
 */
data class CheckTextInputResponse(
    val requestId: String?,
    val code: Int,
    val msg: String = "",
    val data: CheckTextInputData?
)
