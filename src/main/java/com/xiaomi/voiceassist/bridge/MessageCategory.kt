/*
 * Enumerates message kinds, each paired with a fixed integer code.
 */
package com.xiaomi.voiceassist.bridge

/**
 * 消息类别
 */
enum class MessageCategory(val category: Int) {
    INFO_CONTEXT(1001),
    INFO_TTS(2001),
    INFO_EVENT(3001),
    INFO_INSTRUCTION(4001),
    RECEIPT_TTS(5001001);
}
