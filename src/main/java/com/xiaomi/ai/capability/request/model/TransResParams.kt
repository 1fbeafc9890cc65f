package com.xiaomi.ai.capability.request.model

/**
 * @Description：文件转写结果轮询参数对象
 */

data class TransResParams(
    // 任务id
    val taskId: String,
    // 来源
    val requestOrigin: String,
)
