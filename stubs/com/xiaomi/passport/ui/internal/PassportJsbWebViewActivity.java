// Stand-in for the passport UI SDK's web page activity: shows the given passport page in a WebView.
package com.xiaomi.passport.ui.internal;

import android.content.Context;
import android.content.Intent;
import android.accounts.Account;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

public class PassportJsbWebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    public static Intent makeIntent(Context context, String url) {
        return new Intent(context, PassportJsbWebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    /** The page with the signed-in account's cookies (user id, the service's token, and the pass token if asked) on the config's domain. */
    public static Intent makeIntent(Context context, PassportJsbWebViewPageConfig config) {
        Intent intent = makeIntent(context, config.url);
        PassportJsbWebViewPageConfig.CookieFillConfig c = config.cookieFillConfig;
        if (c != null) {
            intent.putExtra("cookie_url", c.cookieUrl).putExtra("fill_pass_token", c.fillPassToken).putExtra("sid", c.sid);
        }
        return intent;
    }

    private void fillCookies() {
        String cookieUrl = getIntent().getStringExtra("cookie_url");
        XiaomiAccountManager manager = XiaomiAccountManager.get(this);
        Account account = manager.getXiaomiAccount();
        if (cookieUrl == null || account == null) return;
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(cookieUrl, "userId=" + account.name);
        ServiceTokenResult token = manager.peekServiceToken(account, getIntent().getStringExtra("sid"), null);
        if (token.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) cookies.setCookie(cookieUrl, "serviceToken=" + token.serviceToken);
        if (getIntent().getBooleanExtra("fill_pass_token", false)) cookies.setCookie(cookieUrl, "passToken=" + manager.getPassToken(account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillCookies();
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
