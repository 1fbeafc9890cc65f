package com.xiaomi.fitness.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text for record files and lists. */
object TimeUtils {

    /** File-name stamp of a time in milliseconds, e.g. 20240131_235959. */
    @JvmStatic
    fun getDateString(time: Long): String = formatDate("yyyyMMdd_HHmmss", time)

    /** Shown date of a record, e.g. 2024/01/31 23:59. */
    @JvmStatic
    fun getNewDateString(time: Long): String = formatDate("yyyy/MM/dd HH:mm", time)

    @JvmStatic
    fun formatDate(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** True for a time in milliseconds that still falls in 1970 (an unset clock). */
    @JvmStatic
    fun isTimestampIn1970(time: Long): Boolean = time < 365L * 24 * 3600 * 1000
}
