/*
 * Reply to starting a chunked upload, pairing one uploadToken with a list of ChunkUrl entries.
 */
package com.xiaomi.ai.capability.request.fds

import com.google.gson.annotations.SerializedName

data class InitFileChunkResponse(
    @SerializedName("uploadToken") val uploadToken: String,
    @SerializedName("chunkUrls") val chunkUrls: List<ChunkUrl>
)
