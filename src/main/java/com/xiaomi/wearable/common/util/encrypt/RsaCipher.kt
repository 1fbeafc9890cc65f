package com.xiaomi.wearable.common.util.encrypt

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA helper for AESUtils: wraps the AES key of an encrypted file with a public key
 * (X.509, Base64) and unwraps it with the matching private key (PKCS#8, Base64).
 */
object RsaCipher {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    fun parsePublicKeyString(key: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))

    fun parsePrivateKeyString(key: String): PrivateKey =
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))

    fun encryptBytes(data: ByteArray, key: Key): ByteArray = run(Cipher.ENCRYPT_MODE, data, key)

    fun decryptBytes(data: ByteArray, key: Key): ByteArray = run(Cipher.DECRYPT_MODE, data, key)

    /** Decrypts Base64 cipher text and returns the plain text. */
    fun decryptByPrivateKey(data: String, key: PrivateKey): String =
        String(decryptBytes(Base64.decode(data, Base64.DEFAULT), key))

    private fun run(mode: Int, data: ByteArray, key: Key): ByteArray =
        Cipher.getInstance(TRANSFORMATION).apply { init(mode, key) }.doFinal(data)
}
