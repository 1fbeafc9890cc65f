// Stand-in for the sign-in SDK's account-deletion page bridge: lets the page close its host screen.
package jsbridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class UnregisterJsInterface {
    private final Context mContext;
    private final WebView mWebView;

    public UnregisterJsInterface(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    @JavascriptInterface
    public void finish() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
