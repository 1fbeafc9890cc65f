/*
 * Turns each backslash-u escape with four hex digits into the character that code names, leaving
 * other text as it is.
 */
package com.mi.earphone.settings.util

import java.util.regex.Pattern

object UnicodeToUtil {
    fun unicodeToString(str: String): String {
        var str = str
        val pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
        val matcher = pattern.matcher(str)
        var ch: Char
        while (matcher.find()) {
            val group = matcher.group(2)
            ch = group.toInt(16).toChar()
            val group2 = matcher.group(1)
            // Replaces every occurrence of this escape at once, while the matcher keeps scanning
            // the original string.
            str = str.replace(group2, ch.toString() + "", false)
        }
        return str
    }
}
