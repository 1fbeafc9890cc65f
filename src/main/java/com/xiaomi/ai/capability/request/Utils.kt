/*
 * Maps a numeric scenario type to a requestOrigin string; types outside 0 to 8 give "unknown".
 */
package com.xiaomi.ai.capability.request

fun scenarioTypeToRequestOrigin(type: Int): String = when (type) {
    0 -> "subtitle_translation"
    1 -> "online_translation"
    2 -> "offline_translation"
    3 -> "RECORD"
    4 -> "scam_detection"
    5 -> "video_translation"
    6 -> "multi_audio_translation"
    7 -> "glasses"
    8 -> "earphones"
    else -> "unknown"
}
