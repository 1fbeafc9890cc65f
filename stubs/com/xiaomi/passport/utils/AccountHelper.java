// Stand-in for the vendor account SDK's account helper: profile look-up from the stand-in sign-in service, hashed device id.
package com.xiaomi.passport.utils;

import android.provider.Settings;

import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.data.XMPassportInfo;

import java.security.MessageDigest;
import java.util.List;

public class AccountHelper {
    public static XiaomiUserCoreInfo getXiaomiUserCoreInfo(XMPassportInfo info, String sid, List<XiaomiUserCoreInfo.Flag> flags) throws Exception {
        XiaomiUserCoreInfo coreInfo = XiaomiAccountManager.get(XMPassportSettings.getApplicationContext()).getUserInfo(null, null).getResult();
        return info.userId.equals(coreInfo.userId) ? coreInfo : null;
    }

    public static String getHashedDeviceId() {
        try {
            String id = Settings.Secure.getString(XMPassportSettings.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] d = MessageDigest.getInstance("SHA-1").digest(String.valueOf(id).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
