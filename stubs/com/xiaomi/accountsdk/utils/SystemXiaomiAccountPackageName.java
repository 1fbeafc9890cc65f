// Stand-in for the vendor account SDK's lookup of the system account app; none is installed on this host.
package com.xiaomi.accountsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemXiaomiAccountPackageName {
    private static final String PACKAGE = "com.xiaomi.account";

    public static String getValid(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return PACKAGE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
