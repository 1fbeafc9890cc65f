/*
 * Forwards page-level browser events from the WebView to a WebViewCallback. These events are
 * progress and title updates, entering and leaving full-screen custom views, and file picking.
 * File picking goes to the camera when the page asks for capture and to a file chooser otherwise.
 * Progress and title are dropped once the callback reports itself invalid, while custom-view and
 * file-chooser events are always forwarded.
 */
package com.xiaomi.fitness.webview;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.xiaomi.fitness.common.log.Logger;

public class CustomWebChromeClient extends WebChromeClient {
    public WebViewCallback webViewCallback;

    public CustomWebChromeClient(@NonNull WebViewCallback callback){
        this.webViewCallback = callback;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onHideCustomView() {
        // Leaving full screen passes a null view, so the callback must accept null as the second
        // argument.
        webViewCallback.onVideoScreenModeChanged(false, null);
        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Shows the message in a native dialog with no buttons, then returns whatever the default
        // implementation returns for the JsResult.
        new AlertDialog.Builder(view.getContext()).setMessage(message).show();
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Late progress events are dropped once the callback reports itself invalid, so they reach
        // nothing.
        if (webViewCallback.isInValid()) {
            return;
        }
        webViewCallback.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (webViewCallback.isInValid()) {
            return;
        }
        Logger.d("|WEBVIEW|onReceivedTitle:"+title);
        webViewCallback.setWebTitle(title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Logger.d("|WEBVIEW|onShowCustomView");
        webViewCallback.onVideoScreenModeChanged(true, view);
        super.onShowCustomView(view, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {

        if (fileChooserParams.isCaptureEnabled()) {
            Logger.d("|WEBVIEW| isCaptureEnabled");
            webViewCallback.openCamera(filePathCallback);
        } else {
            webViewCallback.openFileChooser(filePathCallback);
        }
        // Returning true tells the WebView the request is handled here, so the callback passed on
        // must later receive the chosen URIs or null.
        return true;
    }
}
