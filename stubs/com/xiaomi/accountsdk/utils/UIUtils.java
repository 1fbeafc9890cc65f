// Stand-in for the vendor account SDK's UI helper: dp to pixels.
package com.xiaomi.accountsdk.utils;

import android.content.Context;

public class UIUtils {
    public static float dp2px(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
