/*
 * Holds a single audio string, with equality and copy generated by the data class.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

data class AudioInfo(
    val audio: String,
)
