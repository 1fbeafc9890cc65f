/*
 * Describes one part like PartETag, but reads the JSON key eTag and holds partSize as a Long.
 */
package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

data class PartInfo(
    @SerializedName("partNumber") val partNumber: Int,
    @SerializedName("eTag") val eTag: String,
    @SerializedName("partSize") val partSize: Long
)
