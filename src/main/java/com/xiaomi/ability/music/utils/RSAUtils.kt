/*
 * Handles RSA key pairs, chunked PKCS#1 encryption and decryption, and SHA256withRSA signatures,
 * with keys passed as Base64 text. genKeyPair returns a map, and getPublicKey and getPrivateKey
 * read it by key name to give Base64 of the X.509 and PKCS#8 encodings. Those are exactly the
 * formats the other methods decode. Failures from bad keys, bad Base64 or bad blocks are thrown to
 * the caller.
 */
package com.xiaomi.ability.music.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import javax.crypto.Cipher

object RSAUtils {

    /**
     * Decrypts each maxDecryptBlock-sized slice on its own and joins the results. Every slice must
     * be one whole ciphertext block, so the block size must equal the key length in bytes, for
     * example 256 for a 2048-bit key.
     */
    @Throws(Exception::class)
    fun decryptByPrivateKey(encryptedData: ByteArray, privateKey: String?, maxDecryptBlock: Int): ByteArray {

        val decodedKey = Base64.decode(privateKey, Base64.DEFAULT)
        val pkcs8KeySpec = PKCS8EncodedKeySpec(decodedKey)

        val keyFactory = KeyFactory.getInstance("RSA")
        val rsaPrivateKey = keyFactory.generatePrivate(pkcs8KeySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey)
        val dataLength = encryptedData.size
        var offset = 0
        var cache: ByteArray?
        var i = 0
        val outputStream = ByteArrayOutputStream()
        while (dataLength - offset > 0) {
            if (dataLength - offset > maxDecryptBlock) {
                cache = cipher.doFinal(encryptedData, offset, maxDecryptBlock)
            } else {
                cache = cipher.doFinal(encryptedData, offset, dataLength - offset)
            }
            outputStream.write(cache!!, 0, cache.size)
            i++
            offset = i * maxDecryptBlock
        }
        val bytes = outputStream.toByteArray()
        outputStream.close()

        return bytes
    }

    /**
     * Each slice is padded and encrypted separately, so its output is one key-length block. With
     * PKCS#1 padding the slice must be at most the key length minus 11 bytes, for example 245 for
     * a 2048-bit key. Empty data yields an empty array.
     */
    @Throws(Exception::class)
    fun encryptByPublicKey(data: ByteArray, publicKey: String?, maxEncryptBlock: Int): ByteArray {

        val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
        val x509KeySpec = X509EncodedKeySpec(decodedKey)
        val keyFactory = KeyFactory.getInstance("RSA")

        val rsaPublicKey = keyFactory.generatePublic(x509KeySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)

        val dataLength = data.size
        var offset = 0
        var i = 0
        var cache: ByteArray?
        val outputStream = ByteArrayOutputStream()

        while (dataLength - offset > 0) {
            if (dataLength - offset > maxEncryptBlock) {
                cache = cipher.doFinal(data, offset, maxEncryptBlock)
            } else {
                cache = cipher.doFinal(data, offset, dataLength - offset)
            }
            outputStream.write(cache!!, 0, cache.size)
            i++
            offset = i * maxEncryptBlock
        }
        val bytes = outputStream.toByteArray()
        outputStream.close()

        return bytes
    }

    /**
     * Returns the keys as objects under the names RSAPublicKey and RSAPrivateKey; keySize sets the
     * modulus length in bits.
     */
    @Throws(Exception::class)
    fun genKeyPair(keySize: Int): Map<String, Any> {

        val keyPairGen = KeyPairGenerator.getInstance("RSA")
        keyPairGen.initialize(keySize)

        val keyPair = keyPairGen.generateKeyPair()

        val publicKey = keyPair.public as RSAPublicKey
        val privateKey = keyPair.private as RSAPrivateKey
        val map: HashMap<String, Any> = HashMap(2)
        map["RSAPublicKey"] = publicKey
        map["RSAPrivateKey"] = privateKey
        return map
    }

    /**
     * Throws if the map lacks the entry. Base64.DEFAULT adds line breaks to the output, which the
     * decoding calls accept.
     */
    fun getPrivateKey(keyMap: Map<String, Any>): String {

        val key = keyMap["RSAPrivateKey"] as Key?
        val keyBytes = key!!.encoded

        return Base64.encodeToString(keyBytes, Base64.DEFAULT)
    }

    fun getPublicKey(keyMap: Map<String, Any>): String {

        val key = keyMap["RSAPublicKey"] as Key?
        val keyBytes = key!!.encoded

        return Base64.encodeToString(keyBytes, Base64.DEFAULT)
    }

    /**
     * Returns the Base64 text of a SHA256withRSA signature made with a PKCS#8 private key.
     */
    @Throws(Exception::class)
    fun sign(data: ByteArray?, privateKey: String?): String {

        val decodedKey = Base64.decode(privateKey, Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(decodedKey)

        val keyFactory = KeyFactory.getInstance("RSA")
        val keyTemp = keyFactory.generatePrivate(keySpec)

        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(keyTemp)
        signature.update(data)

        return Base64.encodeToString(signature.sign(), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun verify(data: ByteArray?, publicKey: String?, sign: String?): Boolean {

        val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(decodedKey)

        val keyFactory = KeyFactory.getInstance("RSA")
        val keyTemp = keyFactory.generatePublic(keySpec)

        val signature = Signature.getInstance("SHA256withRSA")
        signature.initVerify(keyTemp)
        signature.update(data)

        // Returns false when the signature does not match the data under this public key.
        return signature.verify(Base64.decode(sign, Base64.DEFAULT))
    }
}
