/*
 * WebView for the passport unregister page that links the account SDK to the page and watches
 * cookies the account site sets. Construction wipes all cookies, sets the passport user agent,
 * enables JavaScript, exposes an unregister bridge to scripts and installs
 * PassportWebViewClientKotlin, which calls back into this class. On each navigation,
 * shouldOverrideUrlLoading first blocks foreign hosts, then looks for bind, relogin, login-end and
 * auth-end markers in the account-domain cookie and passes them to overridable hooks. A web login
 * request fetches a service token off the calling thread and loads it. loadUrl remembers the last
 * URL for the host check.
 */
package com.xiaomi.fitness.privacy.logoff

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import com.xiaomi.accountsdk.account.URLs
import com.xiaomi.accountsdk.account.XMPassportUserAgent
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.accountsdk.account.data.ExtendedAuthToken
import com.xiaomi.accountsdk.utils.WebViewDeviceIdUtil
import com.xiaomi.accountsdk.utils.WebViewFidNonceUtil
import com.xiaomi.accountsdk.utils.WebViewNativeUserAgentUtil
import com.xiaomi.accountsdk.utils.WebViewUserSpaceIdUtil
import com.xiaomi.accountsdk.utils.XMPassportUtil
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.servicetoken.ServiceTokenResult
import com.xiaomi.passport.snscorelib.internal.utils.SNSCookieManager
import com.xiaomi.passport.task.BgTask
import jsbridge.UnregisterJsInterface

class PassportWebViewKotlin(context: Context) : WebView(context) {

    companion object {
        const val TAG = "PassportWebViewKotlin"
    }

    private val mCookieManager: CookieManager
    /**
     * Last URL passed to loadUrl, null before the first load; its host is the only one besides the
     * account host that navigation may reach.
     */
    private var originLoadUrl: String? = null

    init {
        CookieSyncManager.createInstance(context)
        mCookieManager = CookieManager.getInstance()
        // CookieManager is shared by every WebView in the app, so this clears all WebView cookies
        // in the process, including earlier account session cookies, before the first page loads.
        mCookieManager.removeAllCookie()
        settings.userAgentString =
            XMPassportUserAgent.getWebViewUserAgent(this, context)
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        // Page scripts reach UnregisterJsInterface as the global object unregister; with
        // JavaScript enabled above, any page this view shows can call it, which is why
        // shouldOverrideUrlLoading limits hosts.
        addJavascriptInterface(UnregisterJsInterface(this.context, this), "unregister")
        webChromeClient = WebChromeClient()
        webViewClient = PassportWebViewClientKotlin(this)

        WebViewDeviceIdUtil().setupDeviceIdForAccountWeb(this)
        WebViewFidNonceUtil().setupFidNonceForAccountWeb(this)
        WebViewUserSpaceIdUtil().setupUserSpaceIdForAccountWeb(this)
        WebViewNativeUserAgentUtil().setupUserAgentForAccountWeb(this)
    }

    /**
     * Builds AccountInfo from the system Xiaomi account, using the account name as user id and the
     * pass token parsed from the stored password; returns null when no account is signed in.
     */
    private fun getExistedAccountInfo(): AccountInfo? {
        var info: AccountInfo? = null
        val account = XiaomiAccountManager.get(context).xiaomiAccount
        if (account != null) {
            val userId = account.name
            val encryptedPassToken = XiaomiAccountManager.get(context).getPassword(account)

            val extendedAuthToken = ExtendedAuthToken.parse(encryptedPassToken)
            val passToken = extendedAuthToken.authToken
            info = AccountInfo.Builder()
                .userId(userId)
                .passToken(passToken)
                .build()
        }
        return info
    }

    private fun processUnregisterByOldWay(url: String) {
        val cookieString: String? = mCookieManager.getCookie(url)
        if (cookieString != null) {
            if (cookieString.contains("passport_action=user_rights_end")) {
                Logger.i(TAG, "passport_action=user_rights_end")
                Toast.makeText(context, "passport_action=user_rights_end", Toast.LENGTH_LONG).show()
                if (context is Activity) {
                    (context as Activity).finish()
                }
                return
            }
        }
    }

    /**
     * Every load, including the service-token URL from onReceivedLoginRequest, replaces
     * originLoadUrl and so changes which second host passes the check in shouldOverrideUrlLoading.
     */
    override fun loadUrl(url: String) {
        originLoadUrl = url
        super.loadUrl(url)
    }

    /**
     * Checks run in a fixed order: host gate, then SNS bind markers, then passInfo markers; the
     * first hook that returns true cancels the load. Because each hook in this class returns
     * false, only the host gate makes this method return true here.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        Logger.i(TAG, "shouldOverrideUrlLoading: $url")
        // Only the account host and the host of the page the app loaded may be shown, since every
        // page here can reach the unregister bridge.
        val host = Uri.parse(url).host
        // Hosts must match exactly, so a subdomain of the account host is blocked. Before the
        // first loadUrl the second host is null, so a URL without a host also passes then.
        if (host != Uri.parse(URLs.ACCOUNT_DOMAIN).host && host != Uri.parse(originLoadUrl ?: "").host) return true

        // The account-domain cookie is read on every navigation, whatever the target URL; every
        // marker below is a plain substring test on this one string.
        val accountDomainCookieString = mCookieManager.getCookie(URLs.ACCOUNT_DOMAIN)
        if (!TextUtils.isEmpty(accountDomainCookieString)) {
            // Needs both sns-bind-step and bind-finish; if bind-finish and bind-cancel are both
            // present, only the finish branch runs.
            if (accountDomainCookieString.contains("sns-bind-step")) {
                if (accountDomainCookieString.contains("bind-finish")) {
                    // Prefers the signed-in system account; only when none exists are passToken
                    // and userId taken from the cookie itself.
                    var accountInfo = getExistedAccountInfo()
                    if (accountInfo == null) {
                        val passToken = SNSCookieManager.extractFromCookieString(
                            accountDomainCookieString, "passToken"
                        )
                        val userId = SNSCookieManager.extractFromCookieString(
                            accountDomainCookieString, "userId"
                        )
                        accountInfo = AccountInfo.Builder().userId(userId).passToken(passToken).build()
                    }
                    // When the hook returns false, checking falls through to the passInfo block
                    // instead of returning.
                    if (onSnsBindFinished(accountInfo)) {
                        return true
                    }
                } else if (accountDomainCookieString.contains("bind-cancel")) {
                    if (onSnsBindCancel(getExistedAccountInfo())) {
                        return true
                    }
                }
            }
        }

        // Also reached after a bind hook that returned false, so one cookie can trigger several
        // hooks in turn: need-relogin, then login-end, then auth-end.
        if (!TextUtils.isEmpty(accountDomainCookieString)) {
            if (accountDomainCookieString.contains("passInfo")) {
                if (accountDomainCookieString.contains("need-relogin")) {
                    if (onNeedReLogin()) {
                        return true
                    }
                }
                if (accountDomainCookieString.contains("login-end")) {
                    // Here the account SDK extracts the token and user id from the login-end
                    // cookie, not from the system account as in the bind branch.
                    val passToken = XMPassportUtil
                        .extractPasstokenFromNotificationLoginEndCookie(accountDomainCookieString)
                    val userId = XMPassportUtil
                        .extractUserIdFromNotificationLoginEndCookie(accountDomainCookieString)
                    val accountInfo = AccountInfo.Builder().userId(userId).passToken(passToken).build()
                    if (onLoginEnd(accountInfo)) {
                        return true
                    }
                }
                if (accountDomainCookieString.contains("auth-end")) {
                    // auth-end passes the URL being loaded instead of cookie data.
                    if (onAuthEnd(url)) {
                        return true
                    }
                }
            }
        }
        // Reached when the host is allowed and no hook claimed the navigation, so the WebView
        // loads the URL itself.
        return false
    }

    /**
     * Marker hooks called from shouldOverrideUrlLoading; returning true cancels the pending
     * navigation, and each one returns false in this class.
     */
    open fun onSnsBindFinished(accountInfo: AccountInfo?): Boolean {
        return false
    }

    open fun onSnsBindCancel(accountInfo: AccountInfo?): Boolean {
        return false
    }

    open fun onLoginEnd(accountInfo: AccountInfo): Boolean {
        return false
    }

    open fun onAuthEnd(url: String): Boolean {
        return false
    }

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.i(TAG, "onPageStarted: $url")
    }

    fun onPageFinished(view: WebView?, url: String?) {
        Logger.i(TAG, "onPageFinished: $url")
    }

    /**
     * Only realm com.xiaomi is handled; args are prefixed to form the service id, so args abc
     * requests service id weblogin:abc. Other realms are ignored.
     */
    fun onReceivedLoginRequest(realm: String?, args: String?) {
        if ("com.xiaomi" == realm) { // 需要传入主服务的serviceId
            val serviceId = "weblogin:$args"
            val account = XiaomiAccountManager.get(context).xiaomiAccount
            // The returned future's blocking get() is not called here but handed to BgTask as its
            // work step, with a result handler and an error handler.
            val future = XiaomiAccountManager.get(context).getServiceToken(account, serviceId, null)
            val task = BgTask<ServiceTokenResult>(
                { future.get() },
                { result ->
                    if (result.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) {
                        val serviceToken = result.serviceToken
                        // The service token is loaded as a URL, which also replaces originLoadUrl,
                        // so afterwards only its host and the account host pass the host check.
                        // Any other error code is dropped without logging.
                        loadUrl(serviceToken)
                    }
                },
                { e ->
                    Logger.e(TAG, "onReceivedLoginRequest fail", e)
                }
            )
            task.execute()
        }
    }

    /**
     * Called when the cookie holds both passInfo and need-relogin; returning false here lets the
     * login-end and auth-end checks still run.
     */
    open fun onNeedReLogin(): Boolean {
        return false
    }
}
