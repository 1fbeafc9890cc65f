// Stand-in for the QQ Music third-party API contract (not served): the app-level commands (start, login, verify) sent by intent.
package com.tencent.qqmusic.third.api.contract;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CommonCmd {
    private static final String PACKAGE = "com.tencent.qqmusic";

    private CommonCmd() {
    }

    private static int open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return 0;
        } catch (ActivityNotFoundException | SecurityException e) {
            return -1;
        }
    }

    /** Starts the QQ Music process; 0 when it was started. */
    public static int startQQMusicProcess(Context context, String packageName, String appId) {
        return open(context, "qqmusic://qq.com/other/startProcess?appId=" + appId + "&packageName=" + packageName);
    }

    /** Opens the QQ Music login for this app; the code is 0 when the login page opened. */
    public static Bundle loginQQMusic(Context context, String packageName, String appId, String callbackUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", open(context, "qqmusic://qq.com/other/login?appId=" + appId
                + "&packageName=" + packageName + "&callbackUrl=" + Uri.encode(callbackUrl)));
        return bundle;
    }

    /** Asks QQ Music to verify this caller; 0 when the request was handed over. */
    public static int verifyCallerIdentity(Context context, String appId, String packageName, String encryptString, String callbackUrl) {
        return open(context, "qqmusic://qq.com/other/verify?appId=" + appId + "&packageName=" + packageName
                + "&encryptString=" + Uri.encode(encryptString) + "&callbackUrl=" + Uri.encode(callbackUrl));
    }
}
