package com.xiaomi.fitness.common.extensions

import java.io.Closeable

/**
 * Closes each non-null closeable in turn; a failure to close one is ignored and the rest are still
 * closed.
 */
fun closeSilently(vararg closeables: Closeable?) {
    for (closeable in closeables) {
        try {
            closeable?.close()
        } catch (ignore: Exception) {
        }
    }
}
