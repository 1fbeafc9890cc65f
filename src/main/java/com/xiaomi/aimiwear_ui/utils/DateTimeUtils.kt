/*
 * Formats a millisecond timestamp as hyphen-separated year-month-day-hour-minute-second text.
 */
package com.xiaomi.aimiwear_ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * 格式化时间(包含年月日时分秒)。日期格式 yyyy-MM-dd-HH-mm-ss
     * @param date Long 毫秒时间戳
     * @return String
     */
    fun formatyMdHs(date: Long): String {
        // A new formatter is built per call, with the default locale and time zone; HH gives a
        // 24-hour clock.
        val dateFormat =
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss",
                Locale.getDefault()
            )
        val curDate = Date(date)
        return dateFormat.format(curDate)
    }

}
