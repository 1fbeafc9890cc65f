/*
 * Handles the exchange with the QQ Music app. It signs a nonce with the app's private key,
 * encrypts the signed request with the QQ Music public key, and passes it to the QQ Music SDK for
 * caller verification. Login goes through the same SDK. Both use one callback URI. Replies are
 * decrypted with the private key, and signatures are checked against the public key. Failures are
 * printed and turned into null, empty or false results.
 */
package com.xiaomi.ability.music.helper

import android.content.Context
import android.util.Base64
import com.tencent.qqmusic.third.api.contract.CommonCmd
import com.xiaomi.ability.music.utils.RSAUtils
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import org.json.JSONObject

object QMusicHelper {
    private val qmPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrp4sMcJjY9hb2J3sHWlwIEBrJlw2Cimv+rZAQmR8V3EI+0PUK14pL8OcG7CY79li30IHwYGWwUapADKA01nKgNeq7+rSciMYZv6ByVq+ocxKY8az78HwIppwxKWpQ+ziqYavvfE5+iHIzAc8RvGj9lL6xx1zhoPkdaA0agAyuMQIDAQAB"

    private val qmPrivateKey = "YOUR_PRIVATE_KEY"

    // 授权回调地址
    private const val QMusicAuthCallback = "xiaomi://glass/qqmusiccallback"

    /**
     * Base64-decodes, then RSA-decrypts in 128-byte blocks. Any error, including a null input,
     * yields null.
     */
    fun decryptQQMEncryptString(qmEncryptString: String?): String? {
        return kotlin.runCatching {
            val decode = Base64.decode(qmEncryptString, Base64.DEFAULT)
            val decryptByPrivateKey = RSAUtils.decryptByPrivateKey(decode, qmPrivateKey, 128)
            String(decryptByPrivateKey, Charsets.UTF_8)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    /**
     * Returns null for a null or empty nonce and "" on any failure. The JSON of nonce, signature
     * and callback URI is public-key encrypted in 117-byte chunks, then Base64-encoded.
     */
    fun getEncryptString(nonce: String?): String? {
        return runCatching {
            if (nonce.isNullOrEmpty()) return null
            val sign = RSAUtils.sign(nonce.toByteArray(), qmPrivateKey)
            val json = JSONObject()
            json.put("nonce", nonce)
            json.put("sign", sign)
            json.put("callbackUrl", QMusicAuthCallback)
            val redisult = json.toString()
            val bytes = RSAUtils.encryptByPublicKey(redisult.toByteArray(), qmPublicKey, 117)
            Base64.encodeToString(bytes, Base64.DEFAULT)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("")
    }

    fun loginQMusic(context: Context) {
        val loginBundle = CommonCmd.loginQQMusic(context, context.packageName, "YOUR_QQ_MUSIC_APP_ID", QMusicAuthCallback)
        // The code is -1 when the bundle lacks it and null when the SDK returns no bundle; it is
        // only logged.
        val code: Int? = loginBundle?.getInt("code", -1)
        aiLogi("loginQMusic:${code}")
    }

    fun verifyCallerRequest(context: Context) {
        // The nonce is the current time in milliseconds, so each request string differs.
        val encryptString = getEncryptString(System.currentTimeMillis().toString())
        val ret = CommonCmd.verifyCallerIdentity(context, "YOUR_QQ_MUSIC_APP_ID", context.packageName,
                encryptString, QMusicAuthCallback)
        aiLogi("verifyRequest:ret:${ret}")
    }

    /**
     * Returns false when either argument is null or verification throws.
     */
    fun checkQMSign(sign: String?, nonce: String?): Boolean {
        return kotlin.runCatching {
            if (sign == null || nonce == null) return false
            var input = nonce
            val bytes = input.toByteArray()
            RSAUtils.verify(bytes, qmPublicKey, sign)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(false)
    }
}
