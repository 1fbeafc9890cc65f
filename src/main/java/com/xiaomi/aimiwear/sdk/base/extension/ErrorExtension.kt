/*
 * Returns a throwable's full printed stack trace as a string.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.printDetail(): String {
    val writer = StringWriter()
    printStackTrace(PrintWriter(writer, true))
    return writer.toString()
}
