/*
 * Holds translation audio bytes with id, status, and a nullable channel defaulting to 0.
 */
package com.xiaomi.ai.wear.spec.translation

public data class TranslationAudioData(
  public val id: String,
  public val channel: Int? = 0,
  public val status: Int,
  public val data: ByteArray? = null
)
