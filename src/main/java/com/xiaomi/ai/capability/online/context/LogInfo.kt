package com.xiaomi.ai.capability.online.context

import com.xiaomi.ai.api.common.ContextPayload
import com.xiaomi.ai.api.common.NamespaceName

/**
 * 上下文信息的数据结构定义 (接口模式)：自定义Android上下文
 */
@NamespaceName(name = "LogInfo", namespace = "AiCapability")
class LogInfo : ContextPayload {
    /**
     * 表示本次请求对应的 id
     */
    var batchId: String = ""
}
