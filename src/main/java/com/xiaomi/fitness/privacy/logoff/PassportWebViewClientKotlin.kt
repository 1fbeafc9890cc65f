/*
 * WebViewClient that forwards navigation, page-start, page-finish and login-request events to the
 * PassportWebViewKotlin it was built with, so all handling lives in that view.
 */
package com.xiaomi.fitness.privacy.logoff

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

open class PassportWebViewClientKotlin(private val webView: PassportWebViewKotlin) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // The view's return value decides the outcome: true cancels the navigation, false lets the
        // WebView load the URL.
        return webView.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webView.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webView.onPageFinished(view, url)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        // The account argument is dropped; only realm and args reach the view, which uses them to
        // request a web-login service token.
        webView.onReceivedLoginRequest(realm, args)
    }
}
