/*
 * Configures a WebView subclass for hosted pages. The constructor chain runs initSettings, which
 * enables JavaScript and DOM storage, turns off caching and file access, and appends the app
 * version, a hybrid-view marker and the lower-cased current region to the user agent. A loading
 * flag, set from outside through setIsLoading, makes the touch listener consume every touch while
 * a page loads; otherwise touches pass through and touchFlag is set. releaseWebView tears the view
 * down and must be the last call made on it.
 */
package com.xiaomi.fitness.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mi.earphone.login.export.RegionExtKt;
import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.common.utils.AppVersionUtils;

import java.util.Locale;

public class CustomWebView extends WebView {

    /**
     * Changed only through setIsLoading; while true, onTouch swallows every touch event.
     */
    public boolean loading;

    /**
     * Starts true and is set back to true on each touch that passes through; only setTouchFlag
     * clears it.
     */
    public boolean touchFlag;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchFlag = true;
        loading = false;
        initSettings();
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public final void initSettings() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // Together with LOAD_NO_CACHE below, this means every page load goes to the network.
        clearCache(true);
        setBackgroundColor(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFadingEdgeLength(0);
        setFitsSystemWindows(true);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        String userAgentString = settings.getUserAgentString();
        // The suffixes are appended only when the default user agent is non-empty; otherwise the
        // agent stays unchanged.
        if (!TextUtils.isEmpty(userAgentString)) {
            userAgentString = String.format("%s wearable/%s", userAgentString, AppVersionUtils.getVersionName(AppUtil.getApp()));
            userAgentString = String.format("%s PassportSDK/PassportHybridView/%s XiaoMi/HybridView/", userAgentString, "5.3.0.release.22");
            userAgentString = String.format("%s region/%s", userAgentString, RegionExtKt.getInstance(RegionManager.Companion).getCurrentRegion().toLowerCase(Locale.US));
            settings.setUserAgentString(userAgentString);
        }
        setOnTouchListener((v, event) -> onTouch(v, event));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isTouchFlag() {
        return touchFlag;
    }

    /**
     * Returning true consumes the event, so the page gets no touches while loading; false lets the
     * WebView handle the touch normally.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.loading) {
            return true;
        }
        this.touchFlag = true;
        return false;
    }

    public void releaseWebView() {
        // Blanks the page first, then detaches both clients so no callback fires during teardown,
        // and then clears cache and history.
        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.setWebViewClient(null);
        this.setWebChromeClient(null);
        this.clearCache(true);
        this.clearHistory();
        this.removeAllViews();
        ((ViewGroup) this.getParent()).removeView(this);
        // Runs last, after the view is detached; the instance must not be used after this call.
        this.destroy();
    }

    public void setIsLoading(boolean z) {
        this.loading = z;
    }

    public void setTouchFlag(boolean z) {
        this.touchFlag = z;
    }
}
