/*
 * Handles navigation and load errors for the hosted WebView and reports outcomes to a
 * WebViewCallback held through a weak reference, so a collected host simply receives nothing. URL
 * loads are routed through handleUri: http and https links load normally except for the
 * logoff-result path, market links only check whether the app is installed, and any other scheme
 * is handed to an external activity. A login request from the page starts an RxJava chain that
 * fetches a service token on an io thread and loads it on the main thread. The fields
 * errorOccurred and loginInProgress are shared state that the error handlers update and that
 * takeErrorFlag reads and resets.
 */
package com.xiaomi.fitness.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.xiaomi.fitness.baseui.dialog.CommonDialog;
import com.xiaomi.fitness.baseui.dialog.DialogCallback;
import com.xiaomi.fitness.common.extensions.ToastExtKt;
import com.xiaomi.fitness.common.log.Logger;
import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.common.utils.PackageInfoUtil;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

public class CustomWebViewClient extends WebViewClient {

    public static final String LOG_TAG = "WebViewClient";
    public static final String LOGOFF_SERVICE_PATH_HEALTH_APP = "/healthapp/privacy/logoff_service";

    /**
     * Application context, used for package checks and external starts so that no Activity is held
     * by this client.
     */
    public Context appContext;
    /**
     * Set by main-frame load errors, HTTP 404 or 500 responses and SSL errors; only takeErrorFlag
     * clears it.
     */
    public boolean errorOccurred;
    /**
     * Cleared on every error path; set only by takeErrorFlag, to the inverse of errorOccurred.
     */
    public boolean loginInProgress;
    /**
     * Latest zoom scale reported by onScaleChanged; starts at 1.
     */
    public float scale = 1f;
    public WeakReference<WebViewCallback> viewRef;
    /**
     * At most one SSL dialog is kept; showSslDialog dismisses a showing one before building the
     * next.
     */
    public CommonDialog sslDialog;

    /**
     * The single in-flight token request; autoLogin releases any previous one before starting
     * another, and dispose releases it.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    public CustomWebViewClient(WeakReference<WebViewCallback> viewRef) {
        this.loginInProgress = false;
        this.errorOccurred = false;
        this.appContext = AppUtil.getApp().getApplicationContext();
        this.viewRef = viewRef;
    }

    /**
     * The emitter body runs on the io scheduler because requestServiceToken blocks on get() calls.
     * The token is delivered on the main thread to loadUrl, and any error is only logged through
     * logError. Releasing the previous disposable first means only the latest request is tracked.
     */
    public final void autoLogin(final Context context, final String serviceId) {
        WebViewUtil.releaseDisposable(disposable);
        disposable = Observable.<String>create(stringObservableEmitter -> {
            requestServiceToken(context, serviceId, stringObservableEmitter);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(s -> loadUrl(s), throwable -> logError(throwable));
    }

    public void dispose() {
        WebViewUtil.releaseDisposable(disposable);
    }

    /**
     * Always returns true so the WebView never loads the logoff result page. A non-numeric code
     * is logged and ignored; code 0 returns the message to the caller, any other code shows
     * an error toast and closes the page.
     */
    public final boolean handleLogoffResult(Uri uri) {
        // A missing code parameter skips both branches, and the method still returns true.
        String codeStr = uri.getQueryParameter("code");
        if (codeStr != null) {
            int code;
            try {
                code = Integer.parseInt(codeStr);
            } catch (NumberFormatException e) {
                Logger.i(LOG_TAG, "invalid logoff result code", new Object[0]);
                return true;
            }
            if (code == 0) {
                // The message is null when the parameter is absent, and is passed on as the
                // MESSAGE extra either way.
                String message = uri.getQueryParameter("message");
                if (getWebViewCallback() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", message);
                    getWebViewCallback().finishForResult(intent);
                }
            } else {
                // Example: code 3 produces a toast of the unknown-error text followed by ":3",
                // then the page is closed.
                String codeString = ":" + code;
                ToastExtKt.show(AppUtil.getApp(), AppUtil.getApp().getString(R.string.common_unknown_error) + codeString);
                if (getWebViewCallback() != null) {
                    getWebViewCallback().finishFromWeb();
                }
            }
        }
        return true;
    }

    /**
     * Only the throwable's message is logged; the stack trace is not.
     */
    public static void logError(final Throwable th) throws Exception {
        Logger.i("|WEBVIEW|" + th.getMessage());
    }

    /**
     * Records the error state before notifying, so takeErrorFlag reports the failure even when the
     * callback has already been collected.
     */
    public final void showServerError() {
        WebViewCallback viewCallback = getWebViewCallback();
        this.errorOccurred = true;
        this.loginInProgress = false;
        if (viewCallback != null) {
            viewCallback.showServerErrorView();
        }
    }

    public final boolean handleUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            String path = uri.getPath();
            // The path must match exactly; a trailing slash or an extra segment makes the page
            // load normally.
            if (path == null || !path.equals(LOGOFF_SERVICE_PATH_HEALTH_APP)) {
                return false;
            }
            return handleLogoffResult(uri);
        } else if (!scheme.equals("market")) {
            openExternal(uri);
            return true;
        } else {
            String id = uri.getQueryParameter("id");
            // A toast appears only when the package from the id parameter is missing; either way
            // the link is consumed and nothing is launched.
            if (!PackageInfoUtil.isPackageInstalled(this.appContext, id)) {
                ToastExtKt.toast(AppUtil.getApp(), R.string.web_not_find_app);
            }
            return true;
        }
    }

    /**
     * The URL is dropped silently when the weakly held callback has been collected.
     */
    public final void loadUrl(final String s) throws Exception {
        WebViewCallback viewCallback = getWebViewCallback();
        if (viewCallback != null) {
            viewCallback.loadUrl(s);
        }
    }

    /**
     * Cancels the pending SSL request and shows the server error view; if cancel throws, the error
     * view is still shown and the exception text is logged.
     */
    public final void proceedSsl(SslErrorHandler handler) {
        try {
            handler.cancel();
            Logger.i(String.format("%s onReceivedSslError", "|WEBVIEW|"));
            showServerError();
        } catch (Exception e) {
            e.printStackTrace();
            showServerError();
            Logger.i(String.format("%s,%s onReceivedSslError,exception:", "|WEBVIEW|", WebViewUtil.getThrowableString(e)));
        }
    }

    /**
     * Blocks the calling thread on each get(), so it must run off the main thread, as autoLogin
     * arranges. A null result or any error code other than ERROR_NONE becomes onError. Each
     * emission first checks isDisposed, so nothing is pushed into an emitter that is already
     * disposed.
     */
    public static void requestServiceToken(final Context context, final String serviceId, final ObservableEmitter<String> it) throws Exception {
        XiaomiAccountManager manager = XiaomiAccountManager.get(context);
        ServiceTokenResult result = manager.getServiceToken(manager.getXiaomiAccount(), serviceId, null).get();

        if (result == null) {
            if (it.isDisposed()) {
                return;
            }
            it.onError(new Exception(String.format("%s account service token result is null", "|WEBVIEW|")));
            return;
        }
        if (result.errorCode != ServiceTokenResult.ErrorCode.ERROR_NONE) {
            if (it.isDisposed()) {
                return;
            }
            it.onError(new Exception(String.format("%s service token result error code = %s error msg: %s", "|WEBVIEW|",
                    result.errorCode, result.errorMessage)));
            return;
        }
        if (it.isDisposed()) {
            return;
        }

        // a peeked token is invalidated and fetched again
        if (result.peeked) {
            manager.invalidateServiceToken(result).get();
            result = manager.getServiceToken(manager.getXiaomiAccount(), serviceId, null).get();
        }
        // Emits one token and then completes, so each autoLogin subscription ends after a single
        // loadUrl call.
        it.onNext(result.serviceToken);
        it.onComplete();
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * Returns null when no reference was given or the callback has been collected; each caller in
     * this class checks for that, directly or through instanceof.
     */
    public WebViewCallback getWebViewCallback() {
        WeakReference<WebViewCallback> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public void openExternal(Uri uri) {
        // Resolving against the package manager first means a scheme with no handling app is only
        // logged, instead of failing the start.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        if (intent.resolveActivity(this.appContext.getPackageManager()) != null) {
            intent.setFlags(268435456);
            this.appContext.startActivity(intent);
            return;
        }
        Logger.i(LOG_TAG, "cannot find page", new Object[0]);
    }

    public boolean isLoginInProgress() {
        return this.loginInProgress;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        Logger.d("|WEBVIEW|onReceivedHttpAuthRequest");
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        super.onReceivedLoginRequest(webView, str, str2, str3);

        // Only the one realm string checked here is handled. The service id is built by prefixing
        // the args; example: args "sid=x" gives "weblogin:sid=x".
        if (!"com.xiaomi".equals(str)) {
            return;
        }
        String serviceId = "weblogin:" + str3;

        try {
            // No token is requested when the account manager reports no account.
            if (XiaomiAccountManager.get(this.appContext).getXiaomiAccount() == null) {
                return;
            }
            autoLogin(this.appContext, serviceId);
        } catch (Exception e) {
            Logger.i(LOG_TAG, "onReceivedLoginRequest autoLogin exception", new Object[0]);
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default implementation cancels the request; the page then switches to the server
        // error view.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        Logger.i(String.format("%s onReceivedSslError", "|WEBVIEW|"));
        showServerError();
    }

    @Override
    public void onScaleChanged(WebView webView, float f, float f2) {
        super.onScaleChanged(webView, f, f2);
        // Stores the new scale, the second float, not the old one.
        this.scale = f2;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Logger.d("|WEBVIEW|shouldOverrideUrlLoading:" + str);
        // The string overload and the request overload both go through handleUri, so routing is
        // the same on every API level.
        return handleUri(Uri.parse(str));
    }

    @Override
    @SuppressLint("DefaultLocale")
    @RequiresApi(api = 23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        int errorCode = webResourceError.getErrorCode();
        Logger.i(String.format("%s onReceivedError,errorCode:%d", "|WEBVIEW|", Integer.valueOf(errorCode)));
        // Errors on subresources are only logged; only main-frame errors change state and the
        // visible view.
        if (webResourceRequest.isForMainFrame()) {
            this.errorOccurred = true;
            this.loginInProgress = false;
            // Codes -8 and -6 show the no-network view; any other main-frame error hides it, while
            // errorOccurred stays set.
            if (errorCode == -8 || errorCode == -6) {
                WebViewCallback webViewCallback = getWebViewCallback();
                if (webViewCallback != null) {
                    webViewCallback.showNoNetView();
                    return;
                }
                return;
            }
            WebViewCallback viewCallback = getWebViewCallback();
            if (viewCallback != null) {
                viewCallback.hideNoNetView();
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    @RequiresApi(api = 21)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Logger.d("|WEBVIEW|shouldOverrideUrlLoading:" + webResourceRequest.getUrl());
        return handleUri(webResourceRequest.getUrl());
    }

    /**
     * Reads and resets the error state in one step. It returns true when no error was recorded
     * since the last call and copies that value into loginInProgress. Example: after a 404 the
     * next call returns false and clears errorOccurred, so the call after that returns true.
     */
    public boolean takeErrorFlag() {
        boolean z = !this.errorOccurred;
        this.loginInProgress = z;
        this.errorOccurred = false;
        return z;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("DefaultLocale")
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        super.onReceivedHttpError(view, request, error);
        int statusCode = error.getStatusCode();
        Logger.i(String.format("%s onReceivedHttpError,statusCode:%d", "|WEBVIEW|", Integer.valueOf(statusCode)));
        // Only 404 and 500 switch to the server error view; other statuses are only logged.
        // Subresource responses count too, since no main-frame check is made here.
        if (404 == statusCode || 500 == statusCode) {
            showServerError();
        }
    }

    public void showSslDialog(final SslErrorHandler handler) {
        CommonDialog dialog = this.sslDialog;
        if (dialog != null && dialog.isShowing()) {
            this.sslDialog.dismiss();
            this.sslDialog = null;
        }
        WebViewCallback webViewCallback = getWebViewCallback();
        // The dialog needs the callback to be an Activity; otherwise nothing is shown, though any
        // earlier dialog has already been dismissed.
        if (!(webViewCallback instanceof Activity)) {
            return;
        }
        this.sslDialog = new CommonDialog.DialogBuilder("ssl")
                .setDialogTitle(R.string.web_warning)
                .setDialogDescription(R.string.web_ssl_error_msg)
                .setPositiveText(R.string.web_continue)
                .setNegativeText(R.string.cancel)
                .create()
                .addDialogCallback(new DialogCallback() {
                    @Override
                    public void onDialogClick(String tag, DialogInterface dialog, int which) {
                        // The value -2 cancels the SSL request and -1 goes through proceedSsl; any
                        // other button value leaves the handler untouched.
                        if (which != -2) {
                            if (which == -1) {
                                proceedSsl(handler);
                                return;
                            }
                            return;
                        }
                        handler.cancel();
                    }
                });
        this.sslDialog.showIfNeed(((FragmentActivity) webViewCallback).getSupportFragmentManager());
    }
}
