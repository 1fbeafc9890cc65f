package com.xiaomi.fitness.common.utils

import java.security.MessageDigest

object HashUtil {
    /** The SHA-256 digest of the UTF-8 text, in lower-case hex. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
