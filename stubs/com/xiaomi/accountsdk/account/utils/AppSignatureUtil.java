// Stand-in for the vendor account SDK's signature reader: SHA-256 of the package's first signature.
package com.xiaomi.accountsdk.account.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.security.MessageDigest;

public class AppSignatureUtil {
    public static AppSignatureHash getValidSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            byte[] d = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            return new AppSignatureHash(Base64.encodeToString(d, Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }
}
