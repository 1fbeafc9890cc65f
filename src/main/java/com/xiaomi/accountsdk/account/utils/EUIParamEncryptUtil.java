/*
 * Encrypts request parameters with a hybrid scheme. A random 128-bit AES key encrypts each value,
 * and that key, Base64-encoded, is encrypted with an RSA public key fetched from the server. The
 * AES key and its encrypted form live in static fields and are reused until the stored public key
 * is more than a day old or invalidPublicKey clears them. The public key is looked up in memory
 * first, then in SharedPreferences, and is otherwise fetched and stored with its fetch time.
 * generateEUI joins the encrypted key, the parameter names and a SHA-256 hash of the values, so
 * encrypt must have run before it.
 */
package com.xiaomi.accountsdk.account.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.accountsdk.account.XMPassport;
import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.CipherException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.AESCoder;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.passport.encrypt.SHA256;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * 参数加密工具类
 * 采取RSA + AES的方式去加密：随机生成AES密钥，将其Base64字符串用RSA公钥加密，
 * 然后使用AES密钥对参数内容进行加密
 * RSA公钥从服务端获取，并在SharedPreferences中缓存一天
 */
public class EUIParamEncryptUtil {
    private static final String TAG = "EUIParamEncryptUtil";

    private static final String RSA_ENCRYPT_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String SYMMETRIC_ALGORITHM = "AES";

    /**
     * This parsed key is reused only while the stored fetch time is under a day old.
     * invalidPublicKey leaves it set, but the age check then makes getRsaPublicKey ignore it.
     */
    private static volatile PublicKey mRsaPublicKey; // rsa公钥
    /**
     * Holds the current AES key after RSA encryption and Base64 encoding. It forms the first part
     * of every EUI value and changes whenever mAesKey is regenerated.
     */
    private static volatile String mEncryptedKey;
    private static volatile SecretKey mAesKey; // aes密钥

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    private static final long PUBLIC_KEY_CACHE_DURATION = 24 * 60 * 60 * 1000;
    public static final String SP_RSA_PUBLIC_KEY = "sp_rsa_public_key";
    private static final String LAST_FETCH_TIME_KEY = "lastFetchTime";
    private static final String PUBLIC_KEY_KEY = "rsaPublicKey";

    /**
     * Created lazily by getSp from the application context.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * 加密参数，content为null时返回null
     */
    public static EncryptResult encrypt(String content) throws EncryptException {
        final EncryptResult encryptResult = new EncryptResult();
        // This first check runs without a lock, and the volatile fields let other threads see a
        // pair written inside the lock. The check is repeated under the lock so that callers who
        // waited do not replace a pair that was just created.
        if (mAesKey == null || mEncryptedKey == null || !isPublicKeyValid()) {
            synchronized (EUIParamEncryptUtil.class) {
                if (mAesKey == null || mEncryptedKey == null || !isPublicKeyValid()) {
                    // A new AES key is also made when the public key has expired, so the encrypted
                    // key is redone with the newly fetched RSA key.
                    mAesKey = generateSymmetricKey();
                    // The raw key bytes are Base64-encoded (URL-safe, no line breaks) before RSA
                    // encryption, so RSA encrypts the key as text.
                    mEncryptedKey = rsaEncrypt(Base64.encodeToString(mAesKey.getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP),
                            getRsaPublicKey());
                }
            }
        }

        // Key setup above runs even for null content, so a null call still prepares mEncryptedKey
        // for generateEUIValue.
        if (content != null) {
            encryptResult.content = aesEncrypt(content, mAesKey);
            return encryptResult;
        }

        return null;

    }

    /**
     * 使用指定的加密方式对数据进行加密，结果进行Base64编码
     */
    private static String encrypt(String data, Key key, String transformation) throws EncryptException {
        // Null or empty input skips the cipher and yields an empty string.
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        byte[] content = data.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedContent = encrypt(content, key, transformation);
        // Uses the same URL-safe, unwrapped Base64 as the key encoding.
        return new String(Base64.encode(encryptedContent, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(byte[] data, Key key, String transformation) throws EncryptException {
        try {
            // Any failure in cipher lookup, key setup or padding is wrapped in EncryptException,
            // so callers handle a single type.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            throw new EncryptException(e);
        }
    }

    private static String aesEncrypt(String data, SecretKey key) throws EncryptException {
        // AESCoder is built from the raw key bytes, and its CipherException is rewrapped as
        // EncryptException.
        AESCoder aesCoder = new AESCoder(key.getEncoded());

        try {
            return aesCoder.encrypt(data);
        } catch (CipherException e) {
            throw new EncryptException(e);
        }
    }

    /**
     * 将RSA公钥字符串转换为RSAPublicKey对象
     */
    private static PublicKey convertStringToPublicKey(String publicKeyStr) throws InvalidResponseException {
        try {
            // The string must be standard Base64 of an X.509 SubjectPublicKeyInfo. Bad Base64, a
            // non-RSA key or a failed cast all surface as InvalidResponseException.
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            throw new InvalidResponseException("Error while converting string to PublicKey", e);
        }
    }

    /**
     * 对需要加密的参数进行加密，加密失败时返回原参数
     */
    public static String encryptParam(String before) {
        EncryptResult encryptResult = null;
        try {
            // A null input reaches encrypt, which returns null, so the method returns null
            // unchanged.
            encryptResult = encrypt(before);
        } catch (EncryptException e) {
            AccountLogger.log(TAG, "EUIParamEncryptUtil>>encryptParam", e);
        }
        return encryptResult != null ? encryptResult.content : before;
    }

    /**
     * 将需要加密的参数组合拼接成 mEncryptedKey + "." + enParamNames + "." + paramSign 的形式
     *
     * @param params 需要加密的参数的键值对【参数名,参数值】
     */
    public static String generateEUI(String... params) {
        // Arguments alternate name and value, so an odd count cannot be paired and is rejected.
        if (params.length % 2 != 0) {
            throw new IllegalArgumentException("Parameters should be in pairs of [name, value].");
        }
        List<String> paramsName = new LinkedList<>();
        List<String> paramsValue = new LinkedList<>();

        for (int i = 0; i < params.length; i += 2) {
            String name = params[i];
            String value = params[i + 1];
            // A pair with a null or empty value is dropped together with its name, which keeps
            // both lists the same length. For example, ("a","1","b","","c","3") keeps the names a
            // and c and the values 1 and 3.
            if (!TextUtils.isEmpty(value)) {//判空
                paramsName.add(name);
                paramsValue.add(value);
            }
        }

        // If every value was empty, nothing is signed and an empty string is returned.
        if (paramsName.isEmpty() || paramsValue.isEmpty()) {
            return "";
        }
        return generateEUIValue(paramsName, paramsValue);

    }

    /**
     * Expects two lists of equal length in matching order. The prefix is mEncryptedKey as left by
     * the latest encrypt call, so encrypt or encryptParam must have run first.
     */
    public static String generateEUIValue(List<String> paramsName, List<String> paramsValue) {
        if (paramsName.isEmpty() || paramsValue.isEmpty()) {
            return null;
        }

        //参数名拼接
        StringBuilder paramsNameStringBuilder = new StringBuilder();
        for (int i = 0; i < paramsName.size(); i++) {
            paramsNameStringBuilder.append(paramsName.get(i));
            if (i < paramsName.size() - 1) {
                paramsNameStringBuilder.append(",");
            }
        }
        // Names are joined with commas and encoded in standard Base64, not the URL-safe form used
        // for the key. For the names a and c, the encoded text is "a,c".
        String paramsNameString = Base64.encodeToString(paramsNameStringBuilder.toString().getBytes(), Base64.NO_WRAP);

        //参数值拼接
        StringBuilder paramsValueStringBuilder = new StringBuilder();
        for (String value : paramsValue) {
            // Values are joined with no separator, so 1 and 3 give "13", which is then hashed with
            // SHA-256 and Base64-encoded.
            paramsValueStringBuilder.append(value);
        }

        String paramsSign = Base64.encodeToString(SHA256.getAsBytes(paramsValueStringBuilder.toString()), Base64.NO_WRAP);

        AccountLogger.log(TAG, "mEncryptedKey:" + mEncryptedKey + " ,enParamNames:" + paramsNameString + " ,paramSign:" + paramsSign);
        // The result has three dot-separated parts: the encrypted AES key, the encoded names and
        // the value hash.
        return mEncryptedKey + "." + paramsNameString + "." + paramsSign;
    }

    /**
     * 加密结果类
     */
    public static class EncryptResult {
        /**
         * Holds the AES-encrypted form of the input, as returned by AESCoder.
         */
        public String content;
    }

    /**
     * 加密异常类
     */
    public static class EncryptException extends Exception {
        public EncryptException(Throwable cause) {
            super(cause);
        }
    }

    private static SecretKey generateSymmetricKey() throws EncryptException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(SYMMETRIC_ALGORITHM);
            SecureRandom secureRandom = new SecureRandom();
            // Produces a 128-bit key from a fresh SecureRandom.
            keyGenerator.init(128, secureRandom);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptException(e);
        }
    }

    private static String getPublicKeyFromSP() {
        // Returns the stored key only while its fetch time is under a day old, so an expired entry
        // reads as absent.
        return isPublicKeyValid() ? getSp().getString(PUBLIC_KEY_KEY, null) : null;
    }

    private static PublicKey getRsaPublicKey() throws EncryptException {
        // The lookup order is the in-memory key, then the stored string, then a server fetch.
        // Because of the age check on the first two, an expired key falls through to the fetch.
        if (mRsaPublicKey != null && isPublicKeyValid()) {
            return mRsaPublicKey;
        }

        String rsaPublicKeyString = getPublicKeyFromSP();
        if (rsaPublicKeyString != null) {
            try {
                // Parsing the stored string does not refresh the fetch time, so the day still
                // counts from the original fetch.
                mRsaPublicKey = convertStringToPublicKey(rsaPublicKeyString);
                return mRsaPublicKey;
            } catch (Exception e) {
                throw new EncryptException(e);
            }
        }

        try {
            rsaPublicKeyString = XMPassport.getRsaPublicKey();
            mRsaPublicKey = convertStringToPublicKey(rsaPublicKeyString);
            // The key is saved only after parsing succeeds, so an unusable server response never
            // resets the cache timestamp.
            savePublicKeyToSP(rsaPublicKeyString);
        } catch (AccessDeniedException | IOException | AuthenticationFailureException | InvalidResponseException e) {
            throw new EncryptException(e);
        }

        return mRsaPublicKey;
    }

    private static SharedPreferences getSp() {
        if (sharedPreferences == null) {
            // XMPassportSettings must already hold an application context before the first call.
            Context context = XMPassportSettings.getApplicationContext();
            sharedPreferences = context.getSharedPreferences(SP_RSA_PUBLIC_KEY, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void invalidPublicKey() {
        SharedPreferences.Editor editor = getSp().edit();
        // Removing the fetch time makes isPublicKeyValid read 0, so the next encrypt fetches a new
        // public key from the server and creates a new AES key.
        editor.remove(PUBLIC_KEY_KEY);
        editor.remove(LAST_FETCH_TIME_KEY);
        editor.apply();

        mAesKey = null;
        mEncryptedKey = null;
    }

    private static boolean isPublicKeyValid() {
        SharedPreferences sp = getSp();
        // A missing time defaults to 0, so with nothing stored the age equals the current epoch
        // time, which is far over a day, and the key counts as expired.
        long lastFetchTime = sp.getLong(LAST_FETCH_TIME_KEY, 0);
        return System.currentTimeMillis() - lastFetchTime < PUBLIC_KEY_CACHE_DURATION;
    }

    private static String rsaEncrypt(String data, PublicKey publicKey) throws EncryptException {
        // PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes. The Base64 of a
        // 16-byte AES key is only 24 characters.
        return encrypt(data, publicKey, RSA_ENCRYPT_TRANSFORMATION);
    }

    private static void savePublicKeyToSP(String publicKey) {
        SharedPreferences.Editor editor = getSp().edit();
        // The fetch time and the key are written in one apply, so isPublicKeyValid and
        // getPublicKeyFromSP read a matching pair.
        editor.putLong(LAST_FETCH_TIME_KEY, System.currentTimeMillis());
        editor.putString(PUBLIC_KEY_KEY, publicKey);
        editor.apply();
    }
}
