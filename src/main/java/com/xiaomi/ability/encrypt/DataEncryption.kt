/*
 * Encrypts outgoing data with a hybrid scheme: each call makes a fresh random AES key,
 * createAesKey stretches the key's Base64 text into an AES-256 key, the payload is
 * AES/CBC-encrypted with a random IV, and the same Base64 key text is RSA-encrypted with a fixed
 * public key. encryptData and encryptDataPhone first turn an object into JSON through
 * encryptWithAesStr, while encryptStr encrypts a raw string inline. Each returns an EncryptedData
 * holding the Base64 ciphertext, Base64 IV and Base64 RSA-wrapped key, so a receiver needs the
 * matching private key and the same padding rule to decrypt.
 */
package com.xiaomi.ability.encrypt

import android.util.Base64
import com.google.gson.Gson
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.ai.wear.spec.utils.EncryptedData
import com.xiaomi.ai.wear.spec.utils.IDataEncryption
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json

class DataEncryption: IDataEncryption {

    companion object {

        private const val AES_IV_LENGTH = 16

        /**
         * Returns 16 fresh random bytes, one AES block, so each encryption gets its own IV; the IV
         * travels in the clear alongside the ciphertext.
         */
        private fun newAesIv(): ByteArray {
            val iv = ByteArray(AES_IV_LENGTH)
            SecureRandom().nextBytes(iv)
            return iv
        }

        /**
         * Turns a key string into key bytes by padding it on the right with '0' characters, or
         * cutting it, to exactly 32 characters, then taking the UTF-8 bytes. For example, a
         * 16-byte key in Base64 is 24 characters, gets eight '0' appended and becomes a 32-byte
         * AES-256 key; a null token gives 32 '0' characters.
         */
        fun createAesKey(token: String?): SecretKeySpec {
            val sb = StringBuilder(if (token == null) "" else token)
            // 256 bits shifted right by 3 gives 32, the target length in characters, which is also
            // 32 bytes for ASCII text such as Base64.
            val keyLen = 256 shr 3
            while (sb.length < keyLen) {
                sb.append("0")
            }
            if (sb.length > keyLen) {
                sb.setLength(keyLen)
            }
            var key: ByteArray? = null

            try {
                key = sb.toString().toByteArray(StandardCharsets.UTF_8)
            } catch (e: Exception) {
                // 转换失败时 key 保持为 null
            }

            return SecretKeySpec(key, "AES")
        }
    }

    /**
     * Built once per instance from a Base64 X.509 SubjectPublicKeyInfo blob; a decoding or
     * key-spec error throws while the object is being constructed.
     */
    private val rsaPublicKey: PublicKey = run {
        val keyFactory = KeyFactory.getInstance("RSA")
        val keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAh778fvYAFAWlov6JfcUgbJq+q6KUFpHAhUh2HhKsyqEpk/b7F4Njupw+CaO4VOdtmmjThL+qsZGD8UZpZBA+AddE6UcmkXK0EVzGv9qo/AMWQfb0A67RcT19VfSAizrS9WCXga1LoJ6P5c8CnYt/0rt6bnyatS7pMNYVfjhIhaSS4un7nclQ5D3zIOqHTVKq243B1kXKTSmoZGL76B/HlCvzBjA/XPtjqjOAnNVbnUhp1gMF7bJ8kEegMzky6rhNwTgRV9ubJYEkE7Cz5MUYf1bWix9vk0MPQrNK7sHGnaNrL68HyU7vkSHCNJSROVBQ0Ro1TKGDL/NtwePRuVpKXwIDAQAB", Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        keyFactory.generatePublic(keySpec)
    }

    private val gson = Gson()
    /**
     * Used here only to encode UserPhoneInfo; ignoreUnknownKeys affects decoding only.
     */
    private val json = Json { ignoreUnknownKeys = true}
    override fun <T> encryptData(data: T): EncryptedData {
        return encryptDataPhone(data)
    }

    /**
     * The generated AES key is 128 bits but is never used directly: its 24-character Base64 form
     * goes through createAesKey inside encryptWithAesStr. That same text, not the raw key bytes,
     * is RSA-encrypted, so the receiver can rebuild the identical padded key.
     */
    fun <T> encryptDataPhone(data: T): EncryptedData {
        // 生成 AES 密钥
        val keyGenerator =
            KeyGenerator.getInstance("AES")
        val seed1 = SecureRandom()
        // On SecureRandom, setSeed adds to the existing seed rather than replacing it.
        seed1.setSeed(UUID.randomUUID().toString().toByteArray())
        keyGenerator.init(128, seed1)
        val aesKey = keyGenerator.generateKey()
        val base64Key = Base64.encodeToString(aesKey.encoded, Base64.NO_WRAP) // 将AES密钥编码为Base64字符串

        // 使用 AES 加密数据
        val encryptedData = encryptWithAesStr(data, base64Key)

        // 将 AES 密钥用RSA公钥进行RSA加密
        val keyBytes = base64Key.toByteArray(StandardCharsets.UTF_8)
        val cipherRsa =
            Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipherRsa.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        val encryptedAesKey = cipherRsa.doFinal(keyBytes)
        val encryptedKeyBase64 = Base64.encodeToString(encryptedAesKey, Base64.NO_WRAP)

        // encryptWithAesStr leaves the key field empty, so the RSA-wrapped key is filled in here.
        return EncryptedData(encryptedData.encryptedData, encryptedData.iv, encryptedKeyBase64)
    }

    /**
     * Same scheme as encryptDataPhone, but the string's UTF-8 bytes are encrypted directly without
     * JSON serialization, so a JSON string passed in is not quoted a second time.
     */
    override fun encryptStr(data: String): EncryptedData {
        // 生成 AES 密钥
        val keyGenerator =
            KeyGenerator.getInstance("AES")
        val seed1 = SecureRandom()
        seed1.setSeed(UUID.randomUUID().toString().toByteArray())
        keyGenerator.init(128, seed1)
        val aesKey = keyGenerator.generateKey()
        val base64Key = Base64.encodeToString(aesKey.encoded, Base64.NO_WRAP) // 将AES密钥编码为Base64字符串

        // 使用 AES 加密数据
        val dataBytes = data.toByteArray(StandardCharsets.UTF_8)
        val cipherAes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val aesKeySpec = createAesKey(base64Key)
        val iv = newAesIv()
        cipherAes.init(Cipher.ENCRYPT_MODE, aesKeySpec, IvParameterSpec(iv))
        val encryptedData = cipherAes.doFinal(dataBytes)
        val encryptedDataBase64 = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
        val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)

        // 将 AES 密钥用RSA公钥进行RSA加密
        val keyBytes = base64Key.toByteArray(StandardCharsets.UTF_8)
        val cipherRsa =
            Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipherRsa.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        val encryptedAesKey = cipherRsa.doFinal(keyBytes)
        val encryptedKeyBase64 = Base64.encodeToString(encryptedAesKey, Base64.NO_WRAP)
        aiLogi(this@DataEncryption, "=de=", "RSA密钥加密完成")
        return EncryptedData(
            encryptedData = encryptedDataBase64,
            iv = ivBase64,
            encryptedAesKey = encryptedKeyBase64
        )

    }

    /**
     * Serializes data to JSON and encrypts it with a key derived from aesKey through createAesKey.
     * The returned encryptedAesKey is empty because wrapping the key is left to the caller; null
     * data goes through Gson and becomes the text "null".
     */
    fun encryptWithAesStr(data: Any?, aesKey: String): EncryptedData {
        val jsonStr = when (data) {
            is UserPhoneInfo -> {
                json.encodeToString(UserPhoneInfo.serializer(), data)
            }
            else -> {
                gson.toJson(data)
            }
        }
        // The plaintext JSON is logged only when debug logging is on and a log hooker is set.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "=de=", "上传云端json: $jsonStr")
        }
        val dataBytes = jsonStr.toByteArray(StandardCharsets.UTF_8)

        // 加密采用PKCS5Padding
        val cipherAes =
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        // 按自定义规则将密钥字符串补齐为256位AES密钥
        val aesKeySpec = createAesKey(aesKey)
        // 每次加密使用随机IV
        val iv = newAesIv()
        cipherAes.init(Cipher.ENCRYPT_MODE, aesKeySpec, IvParameterSpec(iv))
        // PKCS5 padding always adds 1 to 16 bytes, so the ciphertext is the next multiple of 16
        // above the input length; for example, 20 bytes become 32.
        val encryptedData = cipherAes.doFinal(dataBytes)
        val encryptedDataBase64 = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
        val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)

        return EncryptedData(
            encryptedData = encryptedDataBase64,
            iv = ivBase64,
            encryptedAesKey = ""
        )
    }
}
