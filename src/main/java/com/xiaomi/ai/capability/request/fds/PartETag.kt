/*
 * Describes one part by number, etag and size; the JSON key is lowercase etag and partSize is an
 * Int.
 */
package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

data class PartETag(
    @SerializedName("partNumber") val partNumber: Int,
    @SerializedName("etag") val etag: String,
    @SerializedName("partSize") val partSize: Int
)
