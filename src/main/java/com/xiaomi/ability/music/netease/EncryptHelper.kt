package com.xiaomi.ability.music.netease

import android.util.Base64
import com.xiaomi.ability.music.utils.RSAUtils
import org.json.JSONObject

/**
 * The signed and encrypted strings of the NetEase token exchange: the request carries a signed
 * nonce encrypted with NetEase's public key; the answer is decrypted with this app's private key
 * and its sign checked against NetEase's public key.
 */
object EncryptHelper {
    private const val cmPublicKey = "YOUR_NETEASE_PUBLIC_KEY"
    private const val cmPrivateKey = "YOUR_NETEASE_PRIVATE_KEY"

    /** Null when the nonce is empty; "" when signing or encrypting fails. */
    fun getEncryptString(nonce: String?): String? {
        if (nonce.isNullOrEmpty()) return null
        return runCatching {
            val json = JSONObject()
            json.put("nonce", nonce)
            json.put("sign", RSAUtils.sign(nonce.toByteArray(), cmPrivateKey))
            Base64.encodeToString(RSAUtils.encryptByPublicKey(json.toString().toByteArray(), cmPublicKey, 117), Base64.NO_WRAP)
        }.getOrDefault("")
    }

    /** The decrypted answer, or null when it can't be decrypted. */
    fun decryptEncryptString(encrypted: String?): String? = runCatching {
        val bytes = Base64.decode(encrypted, Base64.DEFAULT)
        String(RSAUtils.decryptByPrivateKey(bytes, cmPrivateKey, 128), Charsets.UTF_8)
    }.getOrNull()

    fun checkCMSign(sign: String?, ts: String?): Boolean {
        if (sign.isNullOrEmpty() || ts.isNullOrEmpty()) return false
        return runCatching { RSAUtils.verify(ts.toByteArray(), cmPublicKey, sign) }.getOrDefault(false)
    }
}
