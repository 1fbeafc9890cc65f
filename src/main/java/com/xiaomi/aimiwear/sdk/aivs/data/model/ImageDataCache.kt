/*
 * Buffers one request's image bytes as they arrive, and reports when all bytes are in and whether
 * the entry is still fresh.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import org.apache.http.util.ByteArrayBuffer

data class ImageDataCache(
        val requestId: String,
        val timestamp: Long,
        val totalSize: Int,
        val data: ByteArrayBuffer,
        var format: String = "PNG",
        var size: Pair<Int, Int> = 600 to 600
) {
    fun isImageComplete(): Boolean {
        // The image is complete only when the buffered length equals totalSize exactly, for
        // example 4096 of 4096 bytes.
        return data.length() == totalSize
    }

    fun isValid(): Boolean {
        // An entry stays valid up to and including 10000 ms after timestamp, so 10000 ms elapsed
        // passes and 10001 ms fails.
        return System.currentTimeMillis() - timestamp <= IMAGE_VALID_TIME_INTERVAL
    }
}
