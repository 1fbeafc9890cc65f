// Stand-in for the keystore library's cipher (renamed package): encrypts and decrypts bytes, failing with CipherException.
package crypto;

import com.xiaomi.common.crypt.security.keystore.CipherException;

public interface CryptoCipher {
    byte[] encrypt(byte[] data) throws CipherException;

    byte[] decrypt(byte[] data) throws CipherException;
}
