// Stand-in for the vendor account SDK's cookie-string reader.
package com.xiaomi.passport.snscorelib.internal.utils;

public class SNSCookieManager {
    public static String extractFromCookieString(String cookies, String name) {
        if (cookies == null) return null;
        for (String part : cookies.split(";")) {
            String p = part.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
        }
        return null;
    }
}
