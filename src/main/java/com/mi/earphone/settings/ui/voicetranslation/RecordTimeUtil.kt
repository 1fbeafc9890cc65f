package com.mi.earphone.settings.ui.voicetranslation

// 1704038400 is 2024-01-01 00:00:00 at UTC+8, in seconds
fun isInValidTime(time: Long): Boolean {
    // Times before this second count as invalid, so a zero or unset start time is treated as
    // invalid.
    return time < 1704038400L
}
