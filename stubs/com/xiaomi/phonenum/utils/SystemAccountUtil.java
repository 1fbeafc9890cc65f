// Stand-in for the vendor phone-number SDK's check for a system account service; this host has none.
package com.xiaomi.phonenum.utils;

import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.utils.SystemXiaomiAccountPackageName;

public class SystemAccountUtil {
    public static boolean isSupported() {
        return XMPassportSettings.getApplicationContext() != null
                && SystemXiaomiAccountPackageName.getValid(XMPassportSettings.getApplicationContext()) != null;
    }
}
