/*
 * Wraps one AudioInfo in a data class, so its string is reached as audio.audio.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

data class AudioData(
    val audio: AudioInfo,
)
