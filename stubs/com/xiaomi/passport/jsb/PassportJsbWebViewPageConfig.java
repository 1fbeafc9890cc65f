// Stand-in for the passport UI SDK's web page settings: the page address and which account cookies to put on which domain.
package com.xiaomi.passport.jsb;

public class PassportJsbWebViewPageConfig {
    public final String url;
    public final CookieFillConfig cookieFillConfig;

    private PassportJsbWebViewPageConfig(Builder b) {
        url = b.url;
        cookieFillConfig = b.cookieFillConfig;
    }

    public static class CookieFillConfig {
        public final String cookieUrl;
        public final boolean fillPassToken;
        public final String sid;

        private CookieFillConfig(String cookieUrl, boolean fillPassToken, String sid) {
            this.cookieUrl = cookieUrl;
            this.fillPassToken = fillPassToken;
            this.sid = sid;
        }

        public static CookieFillConfig create(String cookieUrl, boolean fillPassToken, String sid) {
            return new CookieFillConfig(cookieUrl, fillPassToken, sid);
        }
    }

    public static class Builder {
        private String url;
        private CookieFillConfig cookieFillConfig;

        public Builder url(String v) { url = v; return this; }
        public Builder cookieFillConfig(CookieFillConfig v) { cookieFillConfig = v; return this; }
        public PassportJsbWebViewPageConfig build() { return new PassportJsbWebViewPageConfig(this); }
    }
}
