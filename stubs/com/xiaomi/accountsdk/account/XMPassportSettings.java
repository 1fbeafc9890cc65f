// Stand-in for the vendor account SDK's settings holder: application context and the staging switch.
package com.xiaomi.accountsdk.account;

import android.app.Application;
import android.content.Context;

public class XMPassportSettings {
    private static Application sApplication;
    private static boolean sNonNullContract;

    public static void ensureApplicationContext(Application application) {
        if (sApplication == null) sApplication = application;
    }

    public static Application getApplicationContext() {
        if (sApplication == null && sNonNullContract) throw new IllegalStateException("application context not set");
        return sApplication;
    }

    public static void setNonNullApplicationContextContract(boolean value) {
        sNonNullContract = value;
    }

    public static boolean isLocalStaging(Context context) {
        return context.getSharedPreferences("passport_settings", Context.MODE_PRIVATE).getBoolean("staging", false);
    }

    public static void setLocalStaging(Context context, boolean value) {
        context.getSharedPreferences("passport_settings", Context.MODE_PRIVATE).edit().putBoolean("staging", value).apply();
    }
}
