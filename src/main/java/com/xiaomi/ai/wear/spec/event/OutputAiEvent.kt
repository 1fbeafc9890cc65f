/*
 * Marks AI events sent outward, each carrying a string event identifier.
 */
package com.xiaomi.ai.wear.spec.event

/**
 * 输出事件类，定义事件兼具ID属性。
 */
interface OutputAiEvent : AIEvent {
    val eventId: String
}
