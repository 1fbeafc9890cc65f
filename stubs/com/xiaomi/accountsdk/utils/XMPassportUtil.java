// Stand-in for the vendor account SDK's cookie and locale helpers.
package com.xiaomi.accountsdk.utils;

import com.xiaomi.passport.snscorelib.internal.utils.SNSCookieManager;

import java.util.Locale;

public class XMPassportUtil {
    public static String extractPasstokenFromNotificationLoginEndCookie(String cookies) {
        return SNSCookieManager.extractFromCookieString(cookies, "passToken");
    }

    public static String extractUserIdFromNotificationLoginEndCookie(String cookies) {
        return SNSCookieManager.extractFromCookieString(cookies, "userId");
    }

    public static String getISOLocaleString(Locale locale) {
        return locale == null ? "" : locale.getLanguage() + "_" + locale.getCountry();
    }
}
