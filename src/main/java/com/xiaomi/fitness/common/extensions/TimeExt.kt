/*
 * Converts Joda LocalDate values and epoch millis into millis and display strings that include the
 * year.
 */
package com.xiaomi.fitness.common.extensions

import android.text.format.DateUtils
import org.joda.time.LocalDate

/**
 * 返回毫秒值表示的本地时间
 */
fun LocalDate.toMillis(): Long {
	// Joins the date with the current time of day, so the result changes depending on when it is
	// called.
	return this.toDateTimeAtCurrentTime().millis
}

/**
 * 把本地时间格式化为时间字符串
 *
 */
fun LocalDate.toFormatDate(): String {
	return DateUtils.formatDateTime(getApplication(), toMillis(), DateUtils.FORMAT_SHOW_YEAR)
}

fun Long.toLocalFormatDateString(): String {
	// Reads the millis in the default zone and drops the time of day.
	return LocalDate(this).toFormatDate()
}
