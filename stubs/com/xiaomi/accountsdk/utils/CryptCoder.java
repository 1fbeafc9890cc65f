// Stand-in for the vendor account SDK's CryptCoder: a symmetric coder of request values.
package com.xiaomi.accountsdk.utils;

import com.xiaomi.accountsdk.request.CipherException;

public interface CryptCoder {
    String encrypt(String data) throws CipherException;

    String decrypt(String data) throws CipherException;
}
