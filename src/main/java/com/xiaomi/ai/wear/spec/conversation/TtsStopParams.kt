/*
 * Immutable value holding the caller, the stop reason and the media resume option.
 */
package com.xiaomi.ai.wear.spec.conversation

import androidx.annotation.Keep

@Keep
data class TtsStopParams(val calledFrom: String, val playMediaOptions: PlayMediaOptions, val stopReason: String)
