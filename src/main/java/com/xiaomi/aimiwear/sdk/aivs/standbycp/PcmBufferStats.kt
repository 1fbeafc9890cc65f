/*
 * Holds PcmBuffer counters as plain values and derives ratios from them.
 */
package com.xiaomi.aimiwear.sdk.aivs.standbycp

/**
 * PCM缓冲区统计信息
 */
public data class PcmBufferStats(
    val bufferSize: Int,
    val totalBytes: Int,
    val totalPackages: Long,
    val totalTime: Long,
    val maxBufferSize: Int
) {
    /**
     * 计算平均每包大小
     */
    public fun getAveragePackageSize(): Double {
        return if (totalPackages > 0) totalBytes.toDouble() / totalPackages else 0.0
    }

    /**
     * 计算缓冲区使用率
     */
    public fun getUsageRate(): Double {
        // Can exceed 1.0, since addData lets buffSize pass maxBufferSize; a zero limit gives 0.0.
        return if (maxBufferSize > 0) totalBytes.toDouble() / maxBufferSize else 0.0
    }
}
