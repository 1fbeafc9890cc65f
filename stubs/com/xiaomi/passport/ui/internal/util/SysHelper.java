// Stand-in for the passport UI SDK's password rule check: 8 to 16 characters with letters and digits, typed the same twice.
package com.xiaomi.passport.ui.internal.util;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.account.passportsdk.account_sso.R;

public class SysHelper {
    /** The message to show for this password and its confirmation, or null when they pass. */
    public static String checkPassword(Context context, String password, String confirm) {
        if (TextUtils.isEmpty(password)) return context.getString(R.string.passport_error_empty_pwd);
        if (password.length() < 8 || password.length() > 16
                || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return String.format(context.getString(R.string.passport_password_req_notice), 8, 16);
        }
        if (!password.equals(confirm)) return context.getString(R.string.passport_error_inconsistent_pwd);
        return null;
    }
}
