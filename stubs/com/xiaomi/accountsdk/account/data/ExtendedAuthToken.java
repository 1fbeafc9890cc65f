// Stand-in for the vendor account SDK's "token,security" pair parser.
package com.xiaomi.accountsdk.account.data;

public class ExtendedAuthToken {
    public final String authToken;
    public final String security;

    private ExtendedAuthToken(String authToken, String security) {
        this.authToken = authToken;
        this.security = security;
    }

    public static ExtendedAuthToken parse(String plain) {
        if (plain == null) return null;
        int i = plain.indexOf(',');
        return i < 0 ? new ExtendedAuthToken(plain, null) : new ExtendedAuthToken(plain.substring(0, i), plain.substring(i + 1));
    }
}
