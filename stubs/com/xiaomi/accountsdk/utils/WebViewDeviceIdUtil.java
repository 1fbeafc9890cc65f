// Stand-in for the vendor account SDK's helper that plants the DeviceId cookie for account web pages; the stand-in has none to plant.
package com.xiaomi.accountsdk.utils;

import android.webkit.WebView;

public class WebViewDeviceIdUtil {
    public void setupDeviceIdForAccountWeb(WebView webView) {
    }
}
