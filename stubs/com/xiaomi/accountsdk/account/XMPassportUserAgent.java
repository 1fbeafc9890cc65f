// Stand-in for the vendor account SDK's web user agent: the view's own agent plus the SDK tag.
package com.xiaomi.accountsdk.account;

import android.content.Context;
import android.webkit.WebView;

public class XMPassportUserAgent {
    public static String getWebViewUserAgent(WebView webView, Context context) {
        return webView.getSettings().getUserAgentString() + " PassportSDK/" + context.getPackageName();
    }
}
