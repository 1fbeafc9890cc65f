/*
 * Formats epoch milliseconds as year-month-day hour:minute:second in the default time zone, using
 * a fresh formatter on every call.
 */
package com.xiaomi.ability.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    fun makeYmdHmsTime(timeStamp: Long): String {
        @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return simpleDateFormat.format(timeStamp)
    }
}
