/*
 * Input AI event carrying raw PCM bytes, with an optional channel that defaults to null.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.InputAiEvent

@Keep
data class SuperAivsTranslatedPostASREvent(
    val pcmData: ByteArray,
    val channel: Int? = null,
) : InputAiEvent
