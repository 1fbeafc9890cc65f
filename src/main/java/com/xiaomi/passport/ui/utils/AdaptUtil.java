/*
 * Adjusts an activity's window so its content is not drawn under the status and navigation bars.
 * For two device names it turns on a full-screen layout with light bars and pads the content
 * view's top by the status-bar inset. On any other device at API 35 or above it pads the top and
 * bottom by the system insets, and below API 35 it sets fitsSystemWindows on the decor view.
 */
package com.xiaomi.passport.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class AdaptUtil {

    /**
     * 全面屏适配
     */
    public static void fitDeviceNotch(Activity activity) {
        String deviceName = Build.DEVICE;
        // A missing device name leaves the window untouched.
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        switch (deviceName) {
            case "jinghu":
            case "goku":
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Padding is set from inside the insets listener, so the top follows the real
                // status-bar height each time insets are dispatched; the left, right and bottom
                // padding are kept as they were.
                ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content), (v, insets) -> {
                    int statusBarHeight = insets.getSystemWindowInsetTop();
                    v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
                    // This flag is added again on every insets dispatch, not once at setup.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    return insets;
                });
                break;
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                View decorView = activity.getWindow().getDecorView();

                // Both branches return the insets unconsumed, so other views in the hierarchy
                // still receive them.
                if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    ViewCompat.setOnApplyWindowInsetsListener(
                            decorView.findViewById(android.R.id.content),
                            (view, insets) -> {
                                int statusBarHeight = insets.getSystemWindowInsetTop();
                                int navigationBarHeight = insets.getSystemWindowInsetBottom();

                                view.setPadding(view.getPaddingLeft(), statusBarHeight,
                                        view.getPaddingRight(), navigationBarHeight);
                                return insets;
                            });
                } else {
                    // Below API 35 no listener is installed; the platform applies the window
                    // insets as decor-view padding instead.
                    decorView.setFitsSystemWindows(true);
                }
                break;
        }
    }
}
