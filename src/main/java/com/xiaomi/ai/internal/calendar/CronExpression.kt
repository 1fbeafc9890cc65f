/*
 * Parses a cron expression of six or seven whitespace-separated fields (second, minute, hour, day
 * of month, month, day of week, optional year) into ascending sets of allowed values, all filled
 * during construction. Numeric fields go through parseField, which clips values to each field's
 * range. The day-of-week field is parsed inline through parseDayOfWeekValue, with 7 folded into 0
 * for Sunday.
 */
package com.xiaomi.ai.internal.calendar

import java.util.TreeSet

class CronExpression(cronExpression: String) {
    /**
     * A set stays empty for "?", for input parseField cannot read, and, in daysOfWeek only, also
     * for "*".
     */
    val seconds: TreeSet<Int> = TreeSet()
    val minutes: TreeSet<Int> = TreeSet()
    val hours: TreeSet<Int> = TreeSet()
    val daysOfMonth: TreeSet<Int> = TreeSet()
    val months: TreeSet<Int> = TreeSet()
    val daysOfWeek: TreeSet<Int> = TreeSet()
    val years: TreeSet<Int> = TreeSet()

    init {
        // Trimming first keeps an indented expression from producing an empty first field.
        val split = cronExpression.trim().split("\\s+".toRegex())
        if (split.size < 6) {
            throw IllegalArgumentException("Cron 表达式字段数量不足，至少需要 6 个字段")
        }

        parseField(split[0], seconds, 0, 59)
        parseField(split[1], minutes, 0, 59)
        parseField(split[2], hours, 0, 23)
        parseField(split[3], daysOfMonth, 1, 31)
        parseField(split[4], months, 1, 12)

        // Day of week accepts names and 0–7 numbering, so it cannot use parseField.
        val dowField = split[5]
        if (dowField != "*" && dowField != "?") {
            if (dowField.contains("/")) {
                val parts = dowField.split("/")
                val start = if (parts[0] == "*") 0 else parseDayOfWeekValue(parts[0])
                val step = parts[1].toInt()
                if (step <= 0) {
                    throw IllegalArgumentException("Cron 表达式步长必须为正数")
                }
                var i = start
                // Only the first value may be 7 (Sunday); later steps stop after 6
                do {
                    if (i > 7) {
                        break
                    }
                    daysOfWeek.add(if (i == 7) 0 else i)
                    i += step
                } while (i <= 6)
            } else if (dowField.contains("-")) {
                val parts = dowField.split("-")
                val start = parseDayOfWeekValue(parts[0])
                val end = parseDayOfWeekValue(parts[1])
                if (start <= end) {
                    var i = start
                    while (i <= end) {
                        daysOfWeek.add(if (i == 7) 0 else i)
                        i++
                    }
                } else {
                    // Range wraps around the end of the week
                    var i = start
                    // "FRI-MON" gives 5, 6, then 0, 1; "5-7" also lands here because 7 parses to
                    // 0, giving 5, 6, 0.
                    while (i < 7) {
                        daysOfWeek.add(i)
                        i++
                    }
                    var j = 0
                    while (j <= end) {
                        daysOfWeek.add(j)
                        j++
                    }
                }
            } else if (dowField.contains(",")) {
                // "MON,WED,7" gives 1, 3, 0; an item that is neither a known name nor a number
                // throws NumberFormatException.
                for (part in dowField.split(",")) {
                    val parsed = parseDayOfWeekValue(part.trim())
                    daysOfWeek.add(if (parsed == 7) 0 else parsed)
                }
            } else {
                val parsed = parseDayOfWeekValue(dowField)
                daysOfWeek.add(if (parsed == 7) 0 else parsed)
            }
        }

        // Without a seventh field, years stays empty; fields past the seventh are ignored.
        if (split.size > 6) {
            parseField(split[6], years, 1970, 2199)
        }
    }

    companion object {
        /**
         * Returns Sunday as 0; any other text goes to toInt, so "07" returns 7 and "X" throws
         * NumberFormatException.
         */
        @JvmStatic
        fun parseDayOfWeekValue(value: String): Int {
            return when (value.uppercase()) {
                "SUN", "0", "7" -> 0
                "MON", "1" -> 1
                "TUE", "TU", "2" -> 2
                "WED", "WE", "3" -> 3
                "THU", "TH", "4" -> 4
                "FRI", "FR", "5" -> 5
                "SAT", "SA", "6" -> 6
                else -> value.toInt()
            }
        }

        /**
         * Branches are tried in order, so any field with "/" is a step: "1-10/2" fails toInt on
         * "1-10" and leaves values empty.
         */
        @JvmStatic
        fun parseField(field: String, values: TreeSet<Int>, min: Int, max: Int) {
            when {
                field == "*" -> {
                    for (i in min..max) {
                        values.add(i)
                    }
                }

                field.contains("/") -> {
                    try {
                        val parts = field.split("/")
                        if (parts.size == 2) {
                            val start = if (parts[0] == "*") min else parts[0].toInt()
                            val step = parts[1].toInt()
                            if (step > 0) {
                                var i = start
                                while (i <= max) {
                                    values.add(i)
                                    // Breaking before the step that would pass max keeps i from
                                    // overflowing on a huge step; "10/15" over 0..59 adds 10, 25,
                                    // 40, 55, then breaks because 55 > 44.
                                    if (i > max - step) {
                                        break
                                    }
                                    i += step
                                }
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // invalid numbers leave the field empty
                    }
                }

                field.contains("-") -> {
                    try {
                        val parts = field.split("-")
                        if (parts.size == 2) {
                            // Out-of-range bounds are clipped, so "50-70" for seconds adds 50..59,
                            // and "10-5" adds nothing.
                            for (i in parts[0].toInt()..parts[1].toInt()) {
                                if (i in min..max) {
                                    values.add(i)
                                }
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // invalid numbers leave the field empty
                    }
                }

                field.contains(",") -> {
                    for (part in field.split(",")) {
                        // Bad items are skipped one by one: "5,x,99" for minutes keeps only 5.
                        val number = part.trim().toIntOrNull() ?: continue
                        if (number in min..max) {
                            values.add(number)
                        }
                    }
                }

                // A lone "?" matches no branch and adds nothing.
                field != "?" -> {
                    val number = field.toIntOrNull() ?: return
                    if (number in min..max) {
                        values.add(number)
                    }
                }
            }
        }
    }
}
