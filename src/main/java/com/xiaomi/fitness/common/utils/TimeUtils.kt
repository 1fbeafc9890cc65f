package com.xiaomi.fitness.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text for record files and lists. */
object TimeUtils {

    /** File-name stamp of a record time in seconds (as the app and the earphone keep them), e.g. 20240131_235959. */
    @JvmStatic
    fun getDateString(time: Long): String = formatDate("yyyyMMdd_HHmmss", time * 1000)

    /** Shown date of a record time in seconds, e.g. 2024/01/31 23:59. */
    @JvmStatic
    fun getNewDateString(time: Long): String = formatDate("yyyy/MM/dd HH:mm", time * 1000)

    @JvmStatic
    fun formatDate(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Time text in [pattern], or "" for no time. */
    @JvmStatic
    fun formatDate(pattern: String, time: Long?): String = if (time == null) "" else formatDate(pattern, time as Long)

    /** The date that [text] in [pattern] stands for, or null when it does not parse. */
    @JvmStatic
    fun stringToDate(text: String, pattern: String): Date? =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(text) }.getOrNull()

    /** True for a time in milliseconds that still falls in 1970 (an unset clock). */
    @JvmStatic
    fun isTimestampIn1970(time: Long): Boolean = time < 365L * 24 * 3600 * 1000
}
