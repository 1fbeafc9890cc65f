/*
 * Exposes methods to page JavaScript that parse JSON arguments and forward the results to a
 * second, host-side callback. Each entry checks that the inherited WebView callback is still valid
 * and that callback2 is set, then parses the string with JsonUtils. It posts the matching notify
 * method to mainHandler, so the callback runs there rather than on the thread that delivered the
 * JavaScript call. A parse that yields null drops the call silently.
 */
package webview.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.xiaomi.fitness.common.utils.JsonUtils;
import com.xiaomi.fitness.webview.OptionButton;
import com.xiaomi.fitness.webview.OptionMenu;
import com.xiaomi.fitness.webview.WebJavascriptBridge;

import com.xiaomi.fitness.webview.bean.WebviewData;

public class WebViewJsBridge extends WebJavascriptBridge {
    public WebViewCallback callback2;

    public WebViewJsBridge(Context context, @NonNull com.xiaomi.fitness.webview.WebViewCallback callback, WebViewCallback callback2) {
        super(context, callback);
        this.callback2 = callback2;
    }

    public final boolean isWebViewInvalid() {
        // Treats a missing inherited callback the same as one that reports itself invalid; each
        // bridge entry returns early on either.
        return callback == null || callback.isInValid();
    }

    // 通知属性：
    // 1.onFeedbackResult 2.showOptionButton 3.showPopMenu 4.showTitleBar 5.triggerShare

    public final void notifyFeedbackResult(WebviewData webviewData) {
        // Runs later on mainHandler, and callback2 is not rechecked here, so it must not be
        // cleared between the post and this call.
        callback2.onFeedbackResult(webviewData.isResolved());
    }

    @JavascriptInterface
    public void onFeedbackResult(String data) {
        if (isWebViewInvalid() || callback2 == null) {
            return;
        }

        // 接收Webview层传递过来的参数
        WebviewData webviewData = JsonUtils.fromJson(data, WebviewData.class);

        // As in the setters below, a null parse result also stops the post here.
        if (null != webviewData) {
            mainHandler.post(() -> notifyFeedbackResult(webviewData));
        }
    }

    public final void notifyOptionButton(OptionButton optionButton) {
        callback2.showOptionButton(optionButton);
    }

    @JavascriptInterface
    public void setOptionButton(String params) {
        if (isWebViewInvalid()) {
            return;
        }

        // Null input returns before parsing; any other string reaches JsonUtils and is dropped
        // below only if the parse returns null.
        if (params == null) {
            return;
        }

        if (callback2 == null) {
            return;
        }

        // 接收Webview层传递过来的参数
        OptionButton optionButton = JsonUtils.fromJson(params, OptionButton.class);
        if (optionButton != null) {
            mainHandler.post(() -> notifyOptionButton(optionButton));
        }
    }

    /****************************** WebView Callback
     * ***********************************************/
    public final void notifyPopMenu(OptionMenu menu) {
        callback2.showPopMenu(menu);
    }

    @JavascriptInterface
    public void setPopMenu(String params) {
        if (isWebViewInvalid()) {
            return;
        }

        if (params == null) {
            return;
        }

        if (callback2 == null) {
            return;
        }

        // 接收Webview层传递过来的参数
        OptionMenu menu = JsonUtils.fromJson(params, OptionMenu.class);
        if (menu != null) {
            mainHandler.post(() -> notifyPopMenu(menu));
        }
    }

    public final void notifyTitleBar(String title) {
        callback2.showTitleBar(title);
    }

    /**
     * Unlike the other setters, the raw string is passed through as the title without JSON parsing
     * or a null check, so null reaches showTitleBar.
     */
    @JavascriptInterface
    public void setTitleBar(String params) {
        if (isWebViewInvalid()) {
            return;
        }

        if (callback2 == null) {
            return;
        }

        // 接收Webview层传递过来的参数
        mainHandler.post(() -> notifyTitleBar(params));
    }

    public final void notifyShare(OptionButton.MenuItem menuItem) {
        callback2.triggerShare(menuItem);
    }

    /**
     * Parses one menu item and posts it to triggerShare on callback2, with the same order of
     * validity, null and callback checks as setOptionButton.
     */
    @JavascriptInterface
    public void triggerShare(String params) {
        if (isWebViewInvalid()) {
            return;
        }

        if (params == null) {
            return;
        }

        if (callback2 == null) {
            return;
        }

        // 接收Webview层传递过来的参数
        OptionButton.MenuItem menuItem = JsonUtils.fromJson(params, OptionButton.MenuItem.class);
        if (menuItem != null) {
            mainHandler.post(() -> notifyShare(menuItem));
        }
    }

    @JavascriptInterface
    public void setAlertTime(int alertHour, long alertMs) {
    }

    @JavascriptInterface
    public void addPlanSuccess() {
    }

    @JavascriptInterface
    public void removePlanSuccess() {
    }
}
