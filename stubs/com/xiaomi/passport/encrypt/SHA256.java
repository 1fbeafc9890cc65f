// Stand-in for the vendor passport SDK's SHA-256 helper.
package com.xiaomi.passport.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256 {
    public static byte[] getAsBytes(String data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAsHexString(String data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : getAsBytes(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
