// Stand-in for the vendor account SDK's user-space cookie: the Android user id, or null for the main user.
package com.xiaomi.accountsdk.utils;

import android.os.Process;

public class UserSpaceIdUtil {
    public static String getNullableUserSpaceIdCookie() {
        int userId = Process.myUid() / 100000;
        return userId == 0 ? null : "userSpaceId=" + userId;
    }
}
