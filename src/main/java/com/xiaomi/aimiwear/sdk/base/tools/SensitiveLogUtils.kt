/*
 * Encrypts log text with AES in CBC mode under one fixed key and IV, and wraps the Base64
 * ciphertext in ENC[...] markers; decrypt reverses this. maskAndEncrypt and encryptParams both
 * build on encrypt, so their output has the same marker format and the same failure placeholder.
 * getDecryptCommand strips the same markers and prints an OpenSSL shell line that uses the same
 * key and IV. No state is kept between calls, and each call builds its own Cipher.
 */
package com.xiaomi.aimiwear.sdk.base.tools

import android.util.Base64
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 敏感信息云日志AES加密工具类
 * 用于加密和脱敏处理敏感的云日志信息
 */
object SensitiveLogUtils {

    // 固定的AES密钥
    private const val SECRET_KEY = "PLACEHOLDER_KEY!"

    // 固定的IV
    private const val SALT = "PLACEHOLDER_IV!!"

    // AES加密算法
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"

    // 加密标识前缀
    private const val ENCRYPTED_PREFIX = "ENC["

    // 加密标识后缀
    private const val ENCRYPTED_SUFFIX = "]"

    /**
     * 对敏感信息进行AES加密
     * @param plainText 原始云日志信息
     * @return 加密后的云日志信息，带有特殊标识
     */
    fun encrypt(plainText: String?): String {
        // Null and empty input both give an empty string, so the result cannot tell them apart and
        // no ENC[] marker is added.
        if (plainText.isNullOrEmpty()) {
            return ""
        }

        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            // The key and IV bytes come from the strings as UTF-8, which is Kotlin's default for
            // toByteArray. A key length AES does not accept, or an IV that is not 16 bytes, makes
            // init throw, and the catch then returns the failure text.
            val keySpec = SecretKeySpec(SECRET_KEY.toByteArray(), "AES")
            val ivSpec = IvParameterSpec(SALT.toByteArray())

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            val encryptedBytes = cipher.doFinal(plainText.toByteArray())
            // NO_WRAP keeps the Base64 on one line, so the marked result stays a single token in
            // the log.
            val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            "$ENCRYPTED_PREFIX$encryptedBase64$ENCRYPTED_SUFFIX"

        } catch (e: Exception) {
            // Any exception is logged and replaced by a fixed placeholder instead of being
            // rethrown, so callers always get a String back.
            aiLogE(this,TAG, "加密失败: ${e.message}", e)
            "[加密失败]"
        }
    }

    /**
     * 解密敏感信息
     * @param encryptedText 加密后的云日志信息
     * @return 解密后的原文
     */
    fun decrypt(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) {
            return ""
        }

        return try {
            // 检查是否是加密格式
            var cleanEncryptedText = encryptedText
            // Text without both markers is decoded as bare Base64, so decrypt accepts encrypt's
            // output with or without the ENC[] wrapper.
            if (encryptedText.startsWith(ENCRYPTED_PREFIX) && encryptedText.endsWith(ENCRYPTED_SUFFIX)) {
                cleanEncryptedText = encryptedText.substring(
                    ENCRYPTED_PREFIX.length,
                    encryptedText.length - ENCRYPTED_SUFFIX.length
                )
            }

            val cipher = Cipher.getInstance(ALGORITHM)
            val keySpec = SecretKeySpec(SECRET_KEY.toByteArray(), "AES")
            val ivSpec = IvParameterSpec(SALT.toByteArray())

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            // Invalid Base64, a wrong block length or bad padding throws here. The catch then puts
            // the exception message into the returned string.
            val decryptedBytes = cipher.doFinal(Base64.decode(cleanEncryptedText, Base64.NO_WRAP))
            String(decryptedBytes)

        } catch (e: Exception) {
            aiLogE(this,TAG, "解密失败: ${e.message}", e)
            "[解密失败: ${e.message}]"
        }
    }

    /**
     * 脱敏处理
     * @param text 原始文本
     * @param prefixLength 前缀可见字符数
     * @return 脱敏后的文本
     */
    fun maskAndEncrypt(text: String, prefixLength: Int = 0): String {
        // Example: "abcdef" with prefixLength 2 gives "ab" followed by ENC[...] of "cdef". With
        // the default of 0 the whole text is encrypted, and text no longer than the prefix is
        // encrypted whole. A negative prefixLength makes substring throw.
        return if (text.length <= prefixLength) {
            encrypt(text)
        } else {
            val prefix = text.substring(0, prefixLength)
            val suffix = text.substring(prefixLength)
            "$prefix${encrypt(suffix)}"
        }
    }



    /**
     * 批量加密云日志参数
     * @param params 云日志参数Map
     * @return 加密后的字符串
     */
    fun encryptParams(params: Map<String, String?>): String {
        // Keys stay readable, each value is encrypted on its own, and a null value becomes the
        // literal null. For example, {a=1, b=null} gives "a=ENC[...], b=null", and an empty value
        // gives "a=".
        return params.map { (key, value) ->
            val encryptedValue = if (value != null) encrypt(value) else "null"
            "$key=$encryptedValue"
        }.joinToString(", ")
    }

    /**
     * 生成解密命令（用于调试）
     * @param encryptedText 加密后的云日志信息
     * @return 解密命令
     */
    fun getDecryptCommand(encryptedText: String): String {
        // Strips the markers in the same way as decrypt, so either form yields the bare Base64 the
        // command needs.
        val cleanText = if (encryptedText.startsWith(ENCRYPTED_PREFIX) && encryptedText.endsWith(ENCRYPTED_SUFFIX)) {
            encryptedText.substring(ENCRYPTED_PREFIX.length, encryptedText.length - ENCRYPTED_SUFFIX.length)
        } else {
            encryptedText
        }

        // xxd hex-encodes the key and IV strings for OpenSSL's -K and -iv options, and trimMargin
        // removes the indentation up to each |.
        return """
            |# 使用 OpenSSL 解密日志
            |echo "$cleanText" | base64 -d | openssl enc -d -aes-128-cbc -K $(echo -n "$SECRET_KEY" | xxd -p) -iv $(echo -n "$SALT" | xxd -p)
        """.trimMargin()
    }

    private const val TAG = "SensitiveLogUtils"

}
