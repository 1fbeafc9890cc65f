/*
 * Carries raw PCM bytes as an input event, with an optional ear channel.
 */
package com.xiaomi.ai.wear.spec.event.translation

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.InputAiEvent

@Keep
data class XiaoAiTranslatedPostASREvent(
  val pcmData: ByteArray,
  val channel: Int? = null // 1: 左耳， 2：右耳，-1：则未知
) : InputAiEvent
