/*
 * Holds one audio chunk with its id and status, plus an optional channel and optional bytes.
 */
package com.mi.earphone.superaivs.data

data class SuperTranslationAudioData(
    val id: String,
    val channel: Int?,
    val status: Int,
    val data: ByteArray?
)
