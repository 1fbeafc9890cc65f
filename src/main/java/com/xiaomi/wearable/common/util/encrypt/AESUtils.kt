/*
 * Encrypts and decrypts strings and files with AES in CBC mode with PKCS5 padding, and every
 * cipher here uses the constant initVector as its IV. The string helpers take raw key bytes and
 * exchange ciphertext as Base64 text. encryptFile derives a key from a password and writes it
 * RSA-encrypted at the start of the file. It then writes each plaintext chunk of up to 1024 bytes
 * as a two-byte little-endian length followed by that chunk encrypted on its own. decryptFile
 * reads the same layout back and expects the leading RSA block to be exactly 128 bytes.
 */
package com.xiaomi.wearable.common.util.encrypt

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.common.utils.bytesToShort
import com.xiaomi.fitness.common.log.Logger.getThrowableString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteOrder
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Provider
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val CipherMode = "AES/CBC/PKCS5Padding"
    private const val SHA1_PRNG = "SHA1PRNG"
    /**
     * KEY_SIZE is a byte count for KeyDeriver, and fixSmallVersion multiplies it by 8 to get bits
     * (256).
     */
    private const val KEY_SIZE = 32
    /**
     * Set by each encryptFile call and left holding the key of the most recent call, so concurrent
     * calls overwrite each other's value.
     */
    var secretKeySpec: SecretKeySpec? = null

    // Warning XXX: This is *not* a secure implementation of AES!  In particular, the
// cipher text is trivially vulnerable to having individual bits flipped by an
// attacker corrupting the ciphertext, and there is no check to see if someone
// has tampered with the ciphertext.
    private const val initVector = "A-16-Byte-String"
    /**
     * Prefix for the Logger messages written when file operations fail.
     */
    val TAG = AESUtils::class.java.simpleName

    @Throws(Exception::class)
    fun desEncrypt(data: String, key: String): String? {
        // key.toByteArray() gives UTF-8 bytes, and AES accepts only 16, 24 or 32 of them; any
        // other length makes cipher.init throw, which the overload turns into null.
        return desEncrypt(data, key.toByteArray())
    }

    @Throws(Exception::class)
    fun desEncrypt(data: String, key: ByteArray?): String? {
        // Despite @Throws, every failure (bad Base64, wrong key length, bad padding) is caught, so
        // callers see null instead of an exception.
        return try {
            val dataBytes: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val cipher: Cipher = Cipher.getInstance(CipherMode)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val iv = IvParameterSpec(initVector.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
            val bytes = cipher.doFinal(dataBytes)
            // The plaintext bytes are decoded with Kotlin's default UTF-8.
            String(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Asks KeyDeriver for KEY_SIZE bytes from the UTF-8 password, and encryptFile uses this path
     * on API 28 and later.
     */
    private fun deriveKeyInsecurely(password: String): SecretKeySpec? {
        val passwordBytes = password.toByteArray()
        val keyBytes: ByteArray = KeyDeriver.deriveKey(passwordBytes, KEY_SIZE)
        return SecretKeySpec(keyBytes, "AES")
    }

    @SuppressLint("DeletedProvider")
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    private fun fixSmallVersion(password: String): SecretKeySpec? {
        val keygen = KeyGenerator.getInstance("AES")
        // Below API N the SHA1PRNG provider is looked up by the name "Crypto"; from N on, a
        // CryptoProvider instance registered under that name is passed directly.
        val random =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SecureRandom.getInstance(
                SHA1_PRNG,
                CryptoProvider()
            ) else SecureRandom
                .getInstance(
                    SHA1_PRNG,
                    "Crypto"
                )
        // Seeding before the generator produces any output makes keygen draw its key bytes from
        // the password-seeded stream.
        random.setSeed(password.toByteArray())
        keygen.init(KEY_SIZE * 8, random)
        val raw: ByteArray = keygen.generateKey().encoded
        return SecretKeySpec(raw, "AES")
    }

    /**
     * Returns null for a null seed or when AES or SHA1PRNG is unavailable; otherwise wraps the
     * generated key bytes as an AES key.
     */
    private fun generateKey(keySeed: ByteArray?): SecretKeySpec? {
        var key: Key? = null
        if (keySeed != null) {
            try {
                val keyGen = KeyGenerator.getInstance("AES")
                val secureRandom = SecureRandom.getInstance("SHA1PRNG")
                secureRandom.setSeed(keySeed)
                keyGen.init(KEY_SIZE, secureRandom)
                key = keyGen.generateKey()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }
            return SecretKeySpec(key!!.encoded, "AES")
        }
        return null
    }

    /**
     * Returns true only when the 128-byte header was read and every length-prefixed chunk
     * decrypted; a short header or any exception gives false.
     */
    fun decryptFile(sourceFilePath: String?, targetFilePath: String?): Boolean {
        var cis: CipherInputStream? = null
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            val sourceFile = File(sourceFilePath)
            val targetFile = File(targetFilePath)
            outputStream = FileOutputStream(targetFile)

            //128就是RSA加密后的长度
            val data = ByteArray(128)
            inputStream = FileInputStream(sourceFile)
            // A single read must fill the whole 128-byte RSA block, otherwise the file is
            // rejected.
            val number = inputStream.read(data)
            if (number == 128) {
                ///解密文件
                val AESByte =
                    RsaCipher.decryptBytes(data, RsaCipher.parsePrivateKeyString(""))
                val iv = IvParameterSpec(initVector.toByteArray())
                val secretKey = SecretKeySpec(AESByte, "AES")
                val cipher = Cipher.getInstance(CipherMode)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                secretKey.encoded ?: return false
                val sBytes = ByteArray(2)
                // Sized to 32767, the largest positive short, because a chunk length can never
                // exceed that.
                val constData = ByteArray(Short.MAX_VALUE.toInt())
                var length: Int
                while (inputStream.read(sBytes) != -1) {
                    // The prefix is low byte first: bytes 0x10, 0x04 give 0x0410 = 1040, the
                    // ciphertext size of a full 1024-byte plaintext chunk.
                    length = bytesToShort(sBytes, ByteOrder.LITTLE_ENDIAN)
                    inputStream.read(constData, 0, length)
                    // Each chunk was padded and encrypted separately, so each gets its own
                    // doFinal, which resets the cipher to the same key and IV for the next chunk.
                    outputStream.write(cipher.doFinal(constData, 0, length))
                }
                outputStream.flush()
                true
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
                cis?.close()
            } catch (e: IOException) {
                Logger.d(TAG + getThrowableString(e))
            }
        }
    }

    /**
     * Counterpart of desEncrypt; Base64.DEFAULT inserts line breaks, which Base64.decode in
     * desEncrypt accepts, and any exception yields null.
     */
    @Throws(Exception::class)
    fun encrypt(data: String, key: String): String? {
        try {
            val cipher = Cipher.getInstance(CipherMode)
            cipher.init(
                Cipher.ENCRYPT_MODE, SecretKeySpec(
                    key.toByteArray(), "AES"
                ), IvParameterSpec(initVector.toByteArray())
            )
            return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * 加密文件
     *
     * @param sourceFilePath 来源文件
     * @param targetFilePath 输出文件
     * @param password       AES密钥
     * @return 成功/失败
     */
    fun encryptFile(
        sourceFilePath: String?,
        targetFilePath: String?,
        password: String
    ): Boolean {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            val iv = IvParameterSpec(initVector.toByteArray())
            secretKeySpec =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) deriveKeyInsecurely(password) else fixSmallVersion(
                    password
                )
            val cipher = Cipher.getInstance(CipherMode)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv)
            // The key bytes are checked before any file is opened, so a null encoding returns
            // false without creating the target file.
            val encoded = secretKeySpec!!.encoded ?: return false

            val sourceFile = File(sourceFilePath)
            val targetFile = File(targetFilePath)
            inputStream = FileInputStream(sourceFile)
            outputStream = FileOutputStream(targetFile)

            //rsa加密密钥,并写入文件开头
            val AESByte = RsaCipher.encryptBytes(
                encoded, RsaCipher.parsePublicKeyString(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaVoKfa8xcNfD+az990c55pmaENDcRiP7p3wqAEYdPMUWblXUwkFysnoHgpUooWlvQK/XYLxbzDJJv3bWGiMvaM6vJep6ow/NHAxUXmslm0SLIZTXXNIaHqzFwx6mi3B+cL02QP0YwC3XwBTuScvFeVncRRxWxIuU1sUzUdKCgPwIDAQAB"
                )
            )
            // Written without a length prefix, so decryptFile relies on the RSA output being
            // exactly 128 bytes.
            outputStream.write(AESByte)
            val datas = ByteArray(1024)
            var count: Int
            // Each read returns up to 1024 bytes, and the last read may return fewer.
            while (inputStream.read(datas).also { count = it } != -1) {
                // PKCS5 padding rounds each chunk up to the next multiple of 16: 1024 bytes become
                // 1040 and 300 become 304.
                val encryptByte = cipher.doFinal(datas, 0, count)
                val length = encryptByte.size
                // Every chunk is at most 1040 bytes, so the length always fits in a positive
                // short.
                val bytesLength = shortToBytes(length.toShort())
                outputStream.write(bytesLength, 0, 2)
                outputStream.write(encryptByte, 0, length)
                outputStream.flush()
            }
            true
        } catch (e: Exception) {
            Logger.d(TAG + getThrowableString(e))
            false
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                Logger.d(TAG + getThrowableString(e))
            }
        }
    }

    /**
     * Writes the low byte first (little-endian), matching bytesToShort(..., LITTLE_ENDIAN) in
     * decryptFile; for 1040 the result is [0x10, 0x04]. The result is never null.
     */
    fun shortToBytes(number: Short): ByteArray? {
        var temp = number.toInt()
        val b = ByteArray(2)
        for (i in b.indices) {
            b[i] = temp.toByte() //将最低位保存在最低位
            temp = temp shr 8 //向右移8位
        }
        return b
    }

    /**
     * 测试解密文件接口
     *
     * @param sourceFilePath 源文件名
     * @param targetFilePath 目标文件名
     * @param key            解密密钥
     * @return 成功/失败
     */
    fun testDecryptFile(
        sourceFilePath: String?,
        targetFilePath: String?,
        key: ByteArray?
    ): Boolean {
        // Reads the whole source as text: the part before the first "####" is RSA-decrypted into a
        // key string, and the rest is passed to desEncrypt as Base64 ciphertext. The method
        // returns true whenever nothing throws, including when the separator is absent.
        return try {
            val stringList =
                FileUtils.loadFromFile(sourceFilePath)!!
            val cipherStart = stringList.indexOf("####", 0, false)
            if (cipherStart > -1) {
                val mi = stringList.substring(0, cipherStart)
                val pwd = com.xiaomi.wearable.common.util.encrypt.RsaCipher.decryptByPrivateKey(
                    mi,
                    RsaCipher.parsePrivateKeyString("")
                )
                // Skips the four separator characters to reach the Base64 ciphertext.
                val cipherText = stringList.substring(cipherStart + "####".length)
                desEncrypt(cipherText, pwd)
            }
            true
        } catch (e: Exception) {
            Logger.d(TAG + getThrowableString(e))
            false
        }
    }

    /**
     * Registers the SHA1PRNG SecureRandom under the provider name "Crypto" by implementation class
     * name, for fixSmallVersion on API N and later.
     */
    class CryptoProvider :
        Provider("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)") {
        init {
            put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl")
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software")
        }
    }

}
