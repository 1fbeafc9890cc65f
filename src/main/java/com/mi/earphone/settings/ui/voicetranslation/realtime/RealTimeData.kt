/*
 * Holds shared constants and a converter from a real-time response to an AsrResultItem. Any
 * nonzero header code gives null. Content and translation are trimmed of surrounding whitespace.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem

const val APP_ID = "android"

internal const val MSG_TYPE_RECORD = 1
internal const val MSG_TYPE_TTS = 2


fun ResponseRealTimeData.covertToAsrResult(): AsrResultItem? {
    return if (header.code == 0) {
        AsrResultItem(
            0,
            payload.result.wordStartTime,
            "",
            payload.result.endTime,
            payload.result.content.trim(),
            payload.result.translate.trim(),
            payload.result.isCompleteSentence
        )
    } else null
}
