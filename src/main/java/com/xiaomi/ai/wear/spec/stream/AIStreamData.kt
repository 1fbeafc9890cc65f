/*
 * Sealed stream packet base: raw bytes, mutable type, and data format.
 */
package com.xiaomi.ai.wear.spec.stream

/**
 * 流数据包
 */
sealed class AIStreamData {
    abstract val data: ByteArray
    abstract var type: StreamDataType
    abstract val format: StreamDataFormat
}
