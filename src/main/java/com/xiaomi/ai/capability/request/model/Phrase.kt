/*
 * Describes a timed text span tagged with a numeric speaker and its name, with offsets in Int
 * milliseconds and optional Sentence entries.
 */
package com.xiaomi.ai.capability.request.model

import com.google.gson.annotations.SerializedName

data class Phrase(
    @SerializedName("speaker") val speaker: Int,
    @SerializedName("speakerName") val speakerName: String,
    val offsetMilliseconds: Int,
    val durationMilliseconds: Int,
    val text: String,
    val sentences: List<Sentence>?
)
