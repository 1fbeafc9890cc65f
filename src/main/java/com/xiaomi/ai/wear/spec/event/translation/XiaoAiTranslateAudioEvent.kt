/*
 * Wraps translation audio data as an app output event under a fixed name.
 */
package com.xiaomi.ai.wear.spec.event.translation

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.translation.TranslationAudioData

/**
 * Keep shields this class from code shrinking.
 */
@Keep
data class XiaoAiTranslateAudioEvent(
  val data: TranslationAudioData,
  override val eventId: String,
) : AppOutputEvent("translation-audio-data", eventId = eventId)
