package com.xiaomi.ai.wear.spec.event

/**
 * 标记用于区分输入事件类型或者输出事件类型
 */
interface InputAiEvent : AIEvent
