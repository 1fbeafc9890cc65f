/*
 * Immutable single-field holder of a tone info string, compared by value.
 */
package com.xiaomi.ai.wear.spec.config

data class TtsConfig(val toneInfo: String)
