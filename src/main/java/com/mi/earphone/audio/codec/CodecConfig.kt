package com.mi.earphone.audio.codec

/**
 * lc3 编解码配置
 */
data class CodecConfig(
    val frameSize: Int = 120,
    val frameDuration: Int = 10000,
    val sampleRate: Int = 16000,
    val frameKps: Int? = 16000,
    val decFrameSize: Int = 320
)
