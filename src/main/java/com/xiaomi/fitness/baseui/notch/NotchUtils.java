/*
 * Writes the given display cutout mode into the supplied window layout params and changes nothing
 * else.
 */
package com.xiaomi.fitness.baseui.notch;

import android.view.WindowManager;

public final class NotchUtils {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
