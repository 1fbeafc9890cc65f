/*
 * Immutable pairing of a language code with its description text.
 */
package com.xiaomi.ai.wear.spec.translation

import androidx.annotation.Keep

@Keep
public data class LanguageItem(
  public val code: String,
  public val desc: String,
)
