// Stand-in for the keystore library's cipher factory (renamed package): with no hardware keystore here, each tag's factory keeps a random master key for the process and derives an AES-GCM key per salt (128-bit, or 256-bit when strong).
package factory;

import com.xiaomi.common.crypt.security.keystore.CipherException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.CryptoCipher;

public final class CipherFactory {
    private static final Map<String, CipherFactory> FACTORIES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int IV_BYTES = 12;
    private final byte[] masterKey = new byte[32];

    private CipherFactory() {
        // In this stub the master key is drawn at random when a tag's factory is first made and is
        // kept only in memory, so data sealed under that tag cannot be opened after the process
        // restarts, unlike an Android Keystore key, which survives restarts.
        RANDOM.nextBytes(masterKey);
    }

    public static CipherFactory getInstance(String tag) {
        return FACTORIES.computeIfAbsent(tag, t -> new CipherFactory());
    }

    public CryptoCipher create(byte[] salt) {
        return cipher(salt, 16);
    }

    public CryptoCipher createStrong(byte[] salt) {
        return cipher(salt, 32);
    }

    private CryptoCipher cipher(byte[] salt, int keyBytes) {
        final SecretKeySpec key;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(masterKey, "HmacSHA256"));
            key = new SecretKeySpec(Arrays.copyOf(mac.doFinal(salt), keyBytes), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return new CryptoCipher() {
            @Override
            public byte[] encrypt(byte[] data) throws CipherException {
                byte[] iv = new byte[IV_BYTES];
                RANDOM.nextBytes(iv);
                byte[] sealed = run(Cipher.ENCRYPT_MODE, iv, data, 0, data.length);
                byte[] out = Arrays.copyOf(iv, IV_BYTES + sealed.length);
                System.arraycopy(sealed, 0, out, IV_BYTES, sealed.length);
                return out;
            }

            @Override
            public byte[] decrypt(byte[] data) throws CipherException {
                if (data.length <= IV_BYTES) throw new CipherException("ciphertext too short");
                return run(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_BYTES), data, IV_BYTES, data.length - IV_BYTES);
            }

            private byte[] run(int mode, byte[] iv, byte[] data, int offset, int length) throws CipherException {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(mode, key, new GCMParameterSpec(128, iv));
                    return cipher.doFinal(data, offset, length);
                } catch (GeneralSecurityException e) {
                    throw new CipherException(e);
                }
            }
        };
    }
}
