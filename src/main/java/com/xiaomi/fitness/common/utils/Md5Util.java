/*
 * Computes MD5 digests and renders them as lowercase hex. md5String and md5Bytes hash in memory,
 * while md5File and md5FilePath stream the file through digestFile and then call toHexString. On
 * failure md5Bytes returns an empty string, but the file variants return null because toHexString
 * maps a null digest to null.
 */
package com.xiaomi.fitness.common.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5String(String content) {
        return md5Bytes(content.getBytes());
    }

    public static String md5Bytes(byte[] content) {
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(content);
            digest = Md5Util.toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (digest == null) {
            digest = "";
        }
        return digest;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        // Null or empty input returns null rather than an empty string.
        if (bytes != null && bytes.length > 0) {
            for (byte aByte : bytes) {
                // Masks each byte to 0-255 and left-pads single digits, so every byte becomes
                // exactly two characters; e.g. 0x0A gives "0a" and -1 gives "ff".
                int value = aByte & 0xFF;
                String hexValue = Integer.toHexString(value);
                if (hexValue.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hexValue);
            }
            return hexString.toString();
        }
        return null;
    }

    public static String md5File(File file) {
        byte[] bytes = digestFile(file);
        return toHexString(bytes);
    }

    public static String md5FilePath(@NonNull String filePath) {
        byte[] bytes = digestFile(new File(filePath));
        return toHexString(bytes);
    }

    public static byte[] digestFile(File fileRef) {
        // Returns null for directories and missing paths, since isFile is false for both.
        if (!fileRef.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(fileRef);
            // Reads in 1024-byte chunks, so large files are hashed without being loaded whole.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return digest.digest();
    }

}
