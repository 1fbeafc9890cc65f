/*
 * Looks up installed packages and opens app store pages through intents. openInStore sends a
 * market details intent, pinned to XIAOMI_MARKET_PACKAGE when isPackageInstalled finds it. If that
 * fails it tries openSamsungApps or openSonySelect, depending on RomUtils. openGooglePlayWear runs
 * openInStore for CN_WEAR_PACKAGE and opens a Play Store web link when it returns false.
 * startSetupWizard fires SETUP_WIZARD_ACTION at that same package.
 */
package com.xiaomi.fitness.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class PackageInfoUtil {

    public static final String XIAOMI_MARKET_PACKAGE = "com.xiaomi.market";
    public static String CN_WEAR_PACKAGE = "com.google.android.wearable.app.cn";
    public static String SETUP_WIZARD_ACTION = "com.android.setupwizard.PARTNER_SETUP";

    /**
     * Absent packages raise NameNotFoundException, which is caught, so the result is whether any
     * info came back; null or empty names skip the lookup.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }

    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_ACTIVITIES also fills the activities array of the result; null comes back when
            // the package is not installed.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static PackageInfo getWearPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(CN_WEAR_PACKAGE, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean openSamsungApps(Context context, String id) {
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + id);
        Intent intent = new Intent();
        // Targets one store activity by class name; if it is absent, startActivity throws
        // ActivityNotFoundException and false is returned.
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean openSonySelect(Context context, String id) {
        Uri uri = Uri.parse("http://m.sonyselect.cn/" + id);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openInStore(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }
        try {
            String url = "market://details?id=" + packageName;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // When that market is absent the intent is left open, so any app that handles market
            // links may take it.
            if (isPackageInstalled(context, XIAOMI_MARKET_PACKAGE)) {
                intent.setPackage(XIAOMI_MARKET_PACKAGE);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Reached when building or starting the intent throws, e.g. when no app handles market
            // URIs; devices matching neither RomUtils check fall through to false.
            if (RomUtils.isSamSung()) {
                return openSamsungApps(context, packageName);
            }
            if (RomUtils.isSony()) {
                return openSonySelect(context, packageName);
            }
        }

        return false;
    }

    public static void openGooglePlayWear(Context context) {
        // False means every store attempt failed; exceptions from this last startActivity are not
        // caught and reach the caller.
        if (!openInStore(context, CN_WEAR_PACKAGE)) {
            String url = "https://play.google.com/store/apps/details?id=" + CN_WEAR_PACKAGE;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean startSetupWizard() {
        try {
            Intent intent = new Intent();
            // The intent names only a package and an action, so the system picks the matching
            // activity inside CN_WEAR_PACKAGE; any failure to start returns false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(CN_WEAR_PACKAGE);
            intent.setAction(SETUP_WIZARD_ACTION);
            AppUtil.getApp().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
