package com.xiaomi.wearable.common.util.encrypt

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AESUtilsTest {

    @Test
    fun encryptFileWritesWrappedKeyThenLengthPrefixedBlocks() {
        val dir = Files.createTempDirectory("aes").toFile()
        val plain = File(dir, "log.txt").apply { writeText("feedback log line\n".repeat(100)) }
        val out = File(dir, "log.enc")

        assertTrue(AESUtils.encryptFile(plain.path, out.path, "${System.currentTimeMillis()}abc"))
        val bytes = out.readBytes()
        // 128-byte RSA block, then one 2-byte little-endian length and its AES block per 1024 bytes read
        val firstLen = (bytes[128].toInt() and 0xff) or ((bytes[129].toInt() and 0xff) shl 8)
        assertEquals(1040, firstLen)
        assertEquals(128 + 2 * (2 + 1040), bytes.size)
        // no private key ships with the app, so decryption fails cleanly
        assertFalse(AESUtils.decryptFile(out.path, File(dir, "back.txt").path))
    }
}
