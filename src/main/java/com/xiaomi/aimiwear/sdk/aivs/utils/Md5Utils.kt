/*
 * Hashes a string's bytes with SHA-256 and returns the 64-character lowercase hex digest.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import java.security.MessageDigest

object Md5Utils {
    fun sha256(input: String): String {
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(input.toByteArray())
        return bytes.fold("") { str, byte -> str + "%02x".format(byte) }
    }
}
