/*
 * Immutable record of a recognition stop, holding an id, a numeric code and reason text, which
 * kotlinx.serialization can encode and decode.
 */
package com.xiaomi.ai.wear.spec.translation

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SuppressLint("UnsafeOptInUsageError")
public data class RecognizeStopEvent(
  public val id: String,
  public val code: Int,
  public val reason: String,
)
