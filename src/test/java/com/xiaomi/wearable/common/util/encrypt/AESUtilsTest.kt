/*
 * Checks the file format AESUtils.encryptFile writes, and that its blocks decrypt with
 * AESUtils.secretKeySpec. The second test walks the length-prefixed records after the leading 128
 * bytes and decrypts each one. It also round-trips a string through encrypt and desEncrypt.
 */
package com.xiaomi.wearable.common.util.encrypt

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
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
        // The text is 18 bytes repeated 100 times, 1800 bytes in all.
        val plain = File(dir, "log.txt").apply { writeText("feedback log line\n".repeat(100)) }
        val out = File(dir, "log.enc")

        assertTrue(AESUtils.encryptFile(plain.path, out.path, "${System.currentTimeMillis()}abc"))
        val bytes = out.readBytes()
        // 128-byte RSA block, then one 2-byte little-endian length and its AES block per 1024 bytes read
        val firstLen = (bytes[128].toInt() and 0xff) or ((bytes[129].toInt() and 0xff) shl 8)
        // PKCS5 always adds padding, so a full 1024-byte chunk, already a multiple of 16, grows by
        // a whole 16-byte block to 1040.
        assertEquals(1040, firstLen)
        // 1800 bytes: a full 1024-byte block, then only the 776 bytes left (padded to 784)
        assertEquals(128 + (2 + 1040) + (2 + 784), bytes.size)
        // no private key ships with the app, so decryption fails cleanly
        assertFalse(AESUtils.decryptFile(out.path, File(dir, "back.txt").path))
    }

    @Test
    fun encryptedBlocksDecryptBackToExactlyTheFileAndTextToItsString() {
        val dir = Files.createTempDirectory("aes").toFile()
        val plain = File(dir, "log.txt").apply { writeText("feedback log line\n".repeat(100)) }
        val out = File(dir, "log.enc")
        assertTrue(AESUtils.encryptFile(plain.path, out.path, "${System.currentTimeMillis()}abc"))
        val bytes = out.readBytes()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // doFinal resets the cipher after each call, so every record is decrypted from the same
        // starting IV.
        cipher.init(Cipher.DECRYPT_MODE, AESUtils.secretKeySpec, IvParameterSpec("A-16-Byte-String".toByteArray()))
        val back = ByteArrayOutputStream()
        var at = 128
        // Walks the records from offset 128: read the 2-byte length, decrypt that many bytes after
        // it, then skip 2 + length.
        while (at < bytes.size) {
            val length = (bytes[at].toInt() and 0xff) or ((bytes[at + 1].toInt() and 0xff) shl 8)
            back.write(cipher.doFinal(bytes, at + 2, length))
            at += 2 + length
        }
        assertEquals(plain.readText(), back.toString())

        val key = "0123456789abcdef"
        assertEquals("hello watch", AESUtils.desEncrypt(AESUtils.encrypt("hello watch", key)!!, key))
    }
}
