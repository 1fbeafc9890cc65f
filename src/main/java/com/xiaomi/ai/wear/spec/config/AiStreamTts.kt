/*
 * Pairs a text chunk with the TTS packet type it belongs to.
 */
package com.xiaomi.ai.wear.spec.config

data class AiStreamTts(
    val text: String,
    val ttsPacketType: TtsPacketType
)
