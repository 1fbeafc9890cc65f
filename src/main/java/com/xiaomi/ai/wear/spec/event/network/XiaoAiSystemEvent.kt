package com.xiaomi.ai.wear.spec.event.network

import com.xiaomi.ai.wear.spec.event.InputAiEvent

/**
 * '手机->小爱'，小爱输入事件
 */
data class XiaoAiSystemEvent(val name: SystemEventName, val value: Boolean, val detail: String?): InputAiEvent
