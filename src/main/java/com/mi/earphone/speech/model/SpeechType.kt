/*
 * Gives each speech category its weighted length limit for SpeechParams.
 */
package com.mi.earphone.speech.model

import androidx.annotation.Keep

@Keep
sealed class SpeechType(val size: Int) {
    object App : SpeechType(60)
    object Msg : SpeechType(140)
    object Other : SpeechType(1000)
}
