/*
 * Compares dotted three-part version strings and exposes the app's name, version name and version
 * code. The version values are read once by loadVersionInfo through AppUtil.getApp() into static
 * fields that every getter shares. A getter reloads only while the cached name is null or empty.
 */
package com.xiaomi.fitness.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供版本获取的功能，统一使用 AppUtil#getApp 获取对应的 Context。
 */
public class AppVersionUtils {

    public static final String TAG = "AppVersionUtils";

    public static final String VERSION_PATTERN = "^(\\d+).(\\d+).(\\d+)$";

    public static String cachedVersionName;

    public static long cachedVersionCode = 0;

    /**
     * 获取两个版本的大小
     */
    public static int compareVersions(String ver1, String ver2) {
        // A string that does not match makes the method return -1, the same value as "smaller", so
        // -1 alone does not prove ver1 < ver2.
        Pattern pattern = Pattern.compile(VERSION_PATTERN);
        Matcher matcher1 = pattern.matcher(ver1);
        Matcher matcher2 = pattern.matcher(ver2);

        if (!matcher1.matches() || !matcher2.matches()) {
            return -1;
        }
        // Compares the three groups numerically from left to right, so "1.10.0" against "1.9.5"
        // returns 1 at the second group. A group beyond int range makes parseInt throw
        // NumberFormatException.
        for (int i = 1; i <= 3; ++i) {
            int num1 = Integer.parseInt(matcher1.group(i));
            int num2 = Integer.parseInt(matcher2.group(i));
            if (num1 > num2) {
                return 1;
            } else if (num1 < num2) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * 获取应用名
     *
     * @param context 上下文
     * @return 应用名
     */
    public static String getAppName(@NonNull Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException unused) {
            // An app label is never null here, but a missing package yields an empty string.
            return "";
        }
    }

    /**
     * The check looks at the cached name, not the code, so after a failed or empty load this
     * re-queries PackageManager on every call.
     */
    public static long getVersionCode() {
        if (TextUtils.isEmpty(cachedVersionName)) {
            loadVersionInfo();
        }
        return cachedVersionCode;
    }

    /**
     * The context argument is not read; the data comes from AppUtil.getApp() as in the no-argument
     * overload.
     */
    public static long getVersionCode(Context context) {
        if (TextUtils.isEmpty(cachedVersionName)) {
            loadVersionInfo();
        }
        return cachedVersionCode;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(cachedVersionName)) {
            loadVersionInfo();
        }
        return cachedVersionName;
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(cachedVersionName)) {
            loadVersionInfo();
        }
        return cachedVersionName;
    }

    /**
     * On API 28 (P) and above, getLongVersionCode also carries the major part, and older releases
     * only have the int versionCode. If the package is not found, the cached values stay as they
     * were, which is 0 and null on the first call.
     */
    public static void loadVersionInfo() {
        try {
            Context context = AppUtil.getApp();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            cachedVersionName = packageInfo.versionName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cachedVersionCode = packageInfo.getLongVersionCode();
            } else {
                cachedVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

}
