// Stand-in for the passport UI SDK's toast helper.
package com.xiaomi.passport.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class AccountToast {
    public static void showToastMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
