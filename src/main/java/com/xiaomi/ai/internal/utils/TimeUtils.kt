/*
 * Formats an epoch-millisecond timestamp in the device's default time zone as month, day, hour and
 * minute with Chinese date markers. The year is added only when it differs from the current year.
 */
package com.xiaomi.ai.internal.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal object TimeUtils {
    fun formatTimestamp(timestamp: Long): String {
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        val now = LocalDateTime.now()

        val formatter = if (dateTime.year == now.year) {
            DateTimeFormatter.ofPattern("MM月dd日 HH:mm")
        } else {
            DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
        }

        return dateTime.format(formatter)
    }
}
