// Stand-in for the vendor account SDK's SignatureCoder: signs a request's method, path, sorted params and key with SHA-1.
package com.xiaomi.accountsdk.utils;

import android.net.Uri;
import android.util.Base64;

import com.xiaomi.accountsdk.request.CipherException;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignatureCoder {
    public static String generateSignature(String method, String url, Map<String, String> params, String key)
            throws CipherException {
        List<String> parts = new ArrayList<>();
        parts.add(method.toUpperCase());
        parts.add(Uri.parse(url).getEncodedPath());
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            parts.add(e.getKey() + "=" + e.getValue());
        }
        parts.add(key);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("&", parts).getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CipherException("failed to sign", e);
        }
    }
}
