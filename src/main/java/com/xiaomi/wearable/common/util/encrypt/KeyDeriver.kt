package com.xiaomi.wearable.common.util.encrypt

import java.security.MessageDigest

/**
 * Derives a key of a given size from a password the way AESUtils.deriveKeyInsecurely needs it:
 * deterministic SHA-1 blocks over the password and a block counter, concatenated and cut to size.
 * Not a password-hashing scheme (no salt, no iterations), as the caller's name says.
 */
object KeyDeriver {
    fun deriveKey(password: ByteArray, size: Int): ByteArray {
        val out = ByteArray(size)
        var done = 0
        var counter = 0
        while (done < size) {
            val sha = MessageDigest.getInstance("SHA-1")
            sha.update(password)
            sha.update(byteArrayOf((counter shr 24).toByte(), (counter shr 16).toByte(), (counter shr 8).toByte(), counter.toByte()))
            val block = sha.digest()
            val n = minOf(block.size, size - done)
            System.arraycopy(block, 0, out, done, n)
            done += n
            counter++
        }
        return out
    }
}
