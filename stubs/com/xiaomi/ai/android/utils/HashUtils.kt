// Stand-in for the speech SDK's digest helper: hex digest of bytes with the named algorithm.
package com.xiaomi.ai.android.utils

import java.security.MessageDigest

object HashUtils {
    @JvmStatic
    fun digest(algorithm: String, data: ByteArray): String =
        MessageDigest.getInstance(algorithm).digest(data).joinToString("") { "%02x".format(it) }
}
