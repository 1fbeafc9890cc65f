// Stand-in for the vendor account SDK's logger.
package com.xiaomi.accountsdk.utils;

import android.util.Log;

public class AccountLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static String getMaskedPrivacyData(String data) {
        if (data == null) return null;
        return data.length() <= 2 ? "**" : data.charAt(0) + "***" + data.charAt(data.length() - 1);
    }
}
