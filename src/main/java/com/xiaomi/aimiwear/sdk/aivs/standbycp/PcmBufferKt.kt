/*
 * Adds PcmBuffer helpers that take its own lock: clear empties it under the write lock as reset
 * does, and the others work under the read lock.
 */
@file:JvmName("PcmBufferKt")

package com.xiaomi.aimiwear.sdk.aivs.standbycp

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.max
import kotlin.math.min

/**
 * 清空buffer
 */
public fun PcmBuffer.clear() {
    lock.write {
        buffer.clear()
        sumPackage = 0
        sumTime = 0
        buffSize = 0
    }
}

/**
 * 获取buffer统计信息
 */
public fun PcmBuffer.getStatistics(): Map<String, Any> = lock.read {
    // A snapshot under one read lock, keyed by the PcmBufferStats property names.
    mapOf(
        "bufferSize" to buffer.size,
        "totalBytes" to buffSize,
        "totalPackages" to sumPackage,
        "totalTime" to sumTime,
        "maxBufferSize" to maxBufferSize
    )
}

/**
 * 获取指定范围内的数据
 */
public fun PcmBuffer.subDataRange(startPackages: Long, endPackages: Long): List<ByteArray> = lock.read {
    // Same mapping as getAudioDataFromTime: a package count becomes list index size - (sumPackage
    // - count), clamped to the list.
    var startIndex = max(0, buffer.size - (sumPackage - startPackages).toInt())
    var endIndex = min(buffer.size, buffer.size - (sumPackage - endPackages).toInt())

    if (startIndex < endIndex) {
        buffer.subList(startIndex, endIndex)
    } else {
        emptyList()
    }
}
