// Stand-in for the passport SDK's cookie addresses: the account domain's cookies go to the passport host (URLs).
package com.xiaomi.passport.utils;

import com.xiaomi.accountsdk.account.URLs;

public class HttpCookies {
    public static final String COOKIE_URL_ACCOUNT_DOMAIN = URLs.ACCOUNT_DOMAIN;
}
