/*
 * Holds the fields of a transcription share request; Gson writes each property under its
 * snake_case key, so the picture URL list goes under the singular key pic_url.
 */
package com.xiaomi.ai.capability.request.model

import com.google.gson.annotations.SerializedName

internal data class TranscribeShareRequest(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("transcribe_text") val transcribeText: String,
    @SerializedName("summary_text") val summaryText: String,
    @SerializedName("pic_url") val picUrls: List<String>,
    @SerializedName("file_id") val fileId: String,
    @SerializedName("audio_duration") val audioDuration: Long
)
