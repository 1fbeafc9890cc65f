// Stand-in for the passport UI SDK's holder of the last sign-in failure reason, which the host reports with its result.
package com.xiaomi.passport.ui.utils;

import android.text.TextUtils;

public class LoginFailedReasonHolder {
    private static volatile String sReason;

    public static void set(String... reasons) {
        StringBuilder b = new StringBuilder();
        for (String r : reasons) {
            if (TextUtils.isEmpty(r)) continue;
            if (b.length() > 0) b.append("; ");
            b.append(r);
        }
        sReason = b.toString();
    }
}
