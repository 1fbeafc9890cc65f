// Stand-in for the XXPermissions library (not on Maven Central): permission checks and the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (p != null && !hasPermission(context, p)) denied.add(p);
        }
        return denied;
    }

    private static final java.util.Set<String> NORMAL = new java.util.HashSet<>(java.util.Arrays.asList(
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.VIBRATE",
            "android.permission.WAKE_LOCK", "android.permission.FOREGROUND_SERVICE", "android.permission.BLUETOOTH",
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.SYSTEM_ALERT_WINDOW"));

    /** A runtime ("dangerous") permission of the platform. */
    public static boolean isDangerousPermission(String permission) {
        // Any android.permission name outside this short list counts as dangerous here. So normal
        // platform permissions left off the list, such as ACCESS_WIFI_STATE, are reported as
        // runtime permissions, unlike their platform protection level.
        return permission != null && permission.startsWith("android.permission.") && !NORMAL.contains(permission);
    }

    public static void gotoPermissionSettings(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
