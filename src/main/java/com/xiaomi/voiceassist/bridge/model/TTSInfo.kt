package com.xiaomi.voiceassist.bridge.model

/**
 * Holds only the raw text, so equality and copy() depend on that string alone.
 */
data class TTSInfo(
    // 原始 text 文本
    val text: String
)
