/*
 * Carries only a success flag for an Asr attempt.
 */
package com.mi.earphone.settings.ui.voicetranslation

data class AsrResult(
        val success: Boolean
)
