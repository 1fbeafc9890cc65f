// Stand-in for the vendor account SDK's helper that plants the FidNonce cookie for account web pages; the stand-in has none to plant.
package com.xiaomi.accountsdk.utils;

import android.webkit.WebView;

public class WebViewFidNonceUtil {
    public void setupFidNonceForAccountWeb(WebView webView) {
    }
}
