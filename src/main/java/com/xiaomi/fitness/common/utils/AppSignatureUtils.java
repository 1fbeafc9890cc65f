/*
 * Reads a package's signing certificates and this app's manifest metadata through PackageManager,
 * and turns a certificate into a lowercase hex digest. getSha1Signature chains getSignatures and
 * getSignatureDigest. Failures are printed and returned as null or as the "error!" marker, never
 * thrown.
 */
package com.xiaomi.fitness.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppSignatureUtils {

    /**
     * 签名信息对接
     */
    public static final String EXPECTED_SIGNATURE_HASH = "1da20e2bdfa678ae888e81e5ca0ec4744ebbbbbd";

    public static final String ALGORITHM_SHA1 = "SHA1";

    /**
     * 获取App的签名信息
     *
     * @param context     内容
     * @param packageName 包名
     * @return Signature[] 签名信息
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        // Returns null when the package is not installed, so callers must check for null before
        // iterating.
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always reads the calling app's own package metadata. Returns null for a null context, an
     * empty key, a missing package, no metadata bundle, or a key that is absent.
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = null;
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager appInfo = context.getPackageManager();
                if (appInfo != null) {
                    ApplicationInfo app = appInfo.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (app != null && app.metaData != null) {
                        value = app.metaData.getString(key);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Signature指纹（十六进制摘要）
     */
    public static String getSignatureDigest(Signature signature, String digest) {
        // Kept as the result when the algorithm name is unknown, so callers see "error!" rather
        // than null.
        String schema = "error!";
        byte[] cert = signature.toByteArray();
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(digest);
            if (md != null) {
                byte[] publicKey = md.digest(cert);
                StringBuilder hexString = new StringBuilder();
                for (byte b : publicKey) {
                    // Precedence gives (0xFF & b) | 0x100, which always yields three hex digits,
                    // and substring(1, 3) keeps the zero-padded low two. For example, b = 0x0A
                    // gives "10a", which becomes "0a". b = -1 gives "1ff", which becomes "ff".
                    String appendString = Integer.toHexString(0xFF & b | 0x100)
                            .substring(1, 3);
                    hexString.append(appendString);
                }
                schema = hexString.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return schema;
    }

    /**
     * 获取sha1签名信息
     *
     * @param context     内容
     * @param packageName 包名
     * @param schema      schema算法
     * @return String 签名信息
     */
    public static String getSha1Signature(Context context, String packageName, String schema) {
        // Only the first signature is digested, and only when schema is exactly "SHA1". Any other
        // schema, a missing package or an empty array yields null.
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures != null) {
            for (Signature signature : signatures) {
                if (ALGORITHM_SHA1.equals(schema)) {
                    return getSignatureDigest(signature, ALGORITHM_SHA1);
                }
            }
        }
        return null;
    }

}
