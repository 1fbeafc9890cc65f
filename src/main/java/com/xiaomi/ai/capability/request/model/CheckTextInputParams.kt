package com.xiaomi.ai.capability.request.model

/**
 * 文本内容安全检测请求param数据
 */
data class CheckTextInputParams(
    val domain: String,
    val query: String,
    val isLlm: Boolean,
    val toSpeak: String
)
