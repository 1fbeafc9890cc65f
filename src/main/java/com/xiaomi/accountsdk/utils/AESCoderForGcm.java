/*
 * Encrypts and decrypts strings with AES in GCM mode through the CryptCoder interface used by the
 * request layer. encrypt draws a fresh 12-byte IV and produces the text "2:<IV in URL-safe
 * Base64>:<ciphertext with 128-bit tag in Base64>"; decrypt splits that text, checks the version,
 * decodes both parts and reverses the cipher. Every constructor ends in the byte-array one, which
 * stores the key. The three-argument forms then replace the algorithm and provider strings.
 */
package com.xiaomi.accountsdk.utils;

import android.util.Base64;

import com.xiaomi.accountsdk.request.CipherException;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCoderForGcm implements CryptCoder {
    private static final String UTF8 = "UTF-8";
    public static final String AES_GCM_ALGORITHM = "AES/GCM/NoPadding";
    public static final String AES_PROVIDER_BC = "BC";
    public static final String TAG = "AESCoder";
    private String algorithm = AES_GCM_ALGORITHM;
    /**
     * algorithm defaults to AES_GCM_ALGORITHM unless set by a constructor that takes it.
     */
    private String provider = AES_PROVIDER_BC;
    private SecretKeySpec keySpec;
    public static final int AES_LENGTH = 16;
    /**
     * Written as the first field of every encrypted string; decryptWithIV rejects text whose first
     * field differs.
     */
    public static final String version = "2";

    @Override
    public String decrypt(String encData) throws CipherException {
        return decryptWithIV(encData);
    }

    @Override
    public String encrypt(String data) throws CipherException {
        // A new IV per call means the same plaintext encrypts to a different string each time.
        byte[] iv = generateRandomIV(); // 生成随机IV
        return encryptWithIv(data, iv);
    }

    public AESCoderForGcm(String aesKey) {
        // A null key stays null and reaches the byte-array constructor, which throws
        // SecurityException.
        this(aesKey == null ? null : Base64.decode(aesKey, Base64.NO_WRAP));
    }

    public AESCoderForGcm(String algorithm, String provider, String aesKey) {
        this(aesKey);
        this.algorithm = algorithm;
        this.provider = provider;
    }

    public AESCoderForGcm(byte[] aesKey) {
        if (aesKey == null) {
            throw new SecurityException("aes key is null");
        }
        // A key of the wrong length is only logged here. AES accepts 16, 24 or 32 bytes, so any
        // other length fails later at Cipher.init, wrapped in CipherException.
        if (aesKey.length != AES_LENGTH) {
            AccountLogger.log(TAG, "aesKey is invalid");
        }
        keySpec = new SecretKeySpec(aesKey, "AES");
    }

    public AESCoderForGcm(String algorithm, String provider, byte[] aesKey) {
        this(aesKey);
        this.algorithm = algorithm;
        this.provider = provider;
    }



    /**
     * 生成随机IV
     *
     * @return 随机IV字节数组
     */
    private byte[] generateRandomIV() {
        // 12 bytes encode to exactly 16 Base64 characters with no padding.
        byte[] iv = new byte[12]; // GCM推荐使用12字节IV
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }

    /**
     * 增强的加密方法，将IV和加密数据一起返回
     *
     * @param content 原始数据
     * @param iv      初始化向量
     * @return 加密结果，格式: version:iv:encryptedData
     * @throws CipherException 加密异常
     */
    public  String encryptWithIv(String content, byte[] iv) throws CipherException{
        try {
            // GCM output is the input plus a 16-byte tag. For example, "abc" (3 bytes) becomes 19
            // bytes, which Base64 encodes as 28 characters.
            byte[] encryptedData = encryptWithIv(
                    content.getBytes(UTF8),
                    iv
            );
            //对于GCM模式需要12字节IV
            if(iv.length != 12) {
                throw new CipherException("GCM requires 12-byte IV, got: " + iv.length);
            }
            // Base64 output never contains ':', so the two separators split cleanly on decrypt.
            return AESCoderForGcm.version + ":" +
                    Base64.encodeToString(iv, Base64.URL_SAFE) + ":" +
                    Base64.encodeToString(encryptedData, Base64.NO_WRAP);

        } catch (Exception e) {
            throw new CipherException("fail to encrypt by aescoder", e);
        }
    }

    /**
     * 增强的解密方法，从内容中提取IV和加密数据
     *
     * @param encryptedContent 加密内容，格式: version:iv:encryptedData
     * @return 解密后的数据
     * @throws CipherException 解密异常
     */
    public  String decryptWithIV(String encryptedContent) throws CipherException {
        // Null input returns null instead of throwing, so callers must handle a null result.
        if (encryptedContent == null) {
            AccountLogger.log(TAG, "decrypt failed for empty data");
            return null;
        }
        try {
            // 解析各部分
            String[] parts = encryptedContent.split(":");
            // split drops trailing empty strings, so text like "2:abc:" yields two parts and is
            // rejected.
            if (parts.length != 3) {
                throw new CipherException("invalid encrypted data format, expected 3 parts separated by ':'");
            }

            String version = parts[0];
            String ivBase64 = parts[1];
            String dataBase64 = parts[2];

            // 验证版本兼容性
            if (!AESCoderForGcm.version.equals(version)) {
                throw new CipherException("unsupported version: " + version);
            }
            // 解码IV和加密数据
            byte[] iv = Base64.decode(ivBase64, Base64.URL_SAFE);
            byte[] encryptedData = Base64.decode(dataBase64, Base64.NO_WRAP);


            //调用解密函数
            byte plainData[] = decryptWithIV(encryptedData, iv);

            return new String(plainData, UTF8);
        } catch (Exception e) {
            throw new CipherException("fail to decrypt by aescoder", e);
        }
    }

    /**
    * 加密
    *
    * @param data 需要加密的内容
    * @param iv 初始化向量
    * @return 加密后的数据
    */
    public byte[] encryptWithIv(byte[] data, byte[] iv) throws CipherException {
        try {
            Cipher cipher;
            cipher = Cipher.getInstance(algorithm);

            // The 128-bit tag length must match on both sides, since decryptWithIV uses the same
            // value.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec);

            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CipherException("fail to encrypt by aescoder", e);
        }
    }

    /**
     * 解密
     *
     * @param data
     *            待解密数据
     * @param iv 初始化向量
     * @return 解密后的数据
     * @throws CipherException 解密异常
     */
    public byte[] decryptWithIV(byte[] data, byte[] iv) throws CipherException {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);

            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);

            if (data == null) {
                throw new IllegalBlockSizeException("no block data");
            }
            // doFinal checks the GCM tag, so a wrong key, a wrong IV or altered data throws, and
            // the error is wrapped in CipherException.
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CipherException("fail to decrypt by aescoder", e);
        }
    }



}
