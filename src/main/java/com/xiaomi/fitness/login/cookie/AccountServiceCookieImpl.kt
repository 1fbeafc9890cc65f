/*
 * Writes the signed-in account's service token and cUserId into the WebView cookie store, and
 * hands the token to callers. The public plantHealthCookie runs on demand and whenever
 * connectivity returns while logged in; it and the token observer both end in the private
 * plantHealthCookie, which sets the cookies on four domains. getServiceToken sets them only on the
 * operation host and, on success, sets isSuccess. The cached token fields and isSuccess are shared
 * by these paths, and clearCookie resets them and wipes every WebView cookie, so the next call
 * fetches a fresh token.
 */
package com.xiaomi.fitness.login.cookie

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.manager.IMiAccountManager
import com.xiaomi.fitness.account.token.AccessTokenObserver
import com.xiaomi.fitness.account.token.MiAccessToken
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.login.region.RegionSelectListActivity
import com.xiaomi.fitness.login.util.LoginUtil
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.jvm.Volatile
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance owns the cached token fields. The lateinit managers are field-injected after
 * the constructor and init block have run.
 */
@Singleton
class AccountServiceCookieImpl @Inject constructor() : AccountServiceCookieManager {

    private var SID_PRODUCTION = "your-service-id"
    @Volatile
    private var isSuccess = false


    @Inject
    lateinit var mTokeManager: TokenManager

    @Inject
    lateinit var mAccessManager: IMiAccountManager

    @Inject
    lateinit var mAccountManager: AccountManager

    /**
     * Cache of the last token seen by either planting path. getServiceTokenInfo rebuilds a token
     * from these fields without calling TokenManager.
     */
    private var mToken: String? = null
    private var mUserId: String? = null
    private var mUserName: String? = null
    private var mSecurity: String? = null
    private var mPeeked: Boolean = false

    private val SID = "your-service-id"

    private val TAG = "AccountServiceCookieImpl"

    init {
        // The callback reads the injected managers only when it fires. It replants only when the
        // flag reports connected and the user is logged in.
        registerConnectChangeListener {
            if (it && mAccountManager.isLogin()) {
                Logger.i(TAG, "registerConnectChangeListener START")
                plantHealthCookie()
                Logger.i(TAG, "registerConnectChangeListener END")
            }
        }
    }

    /**
     * Guard chain: it stops when logged out, when a save has already succeeded, or when there is
     * no network.
     */
    override fun plantHealthCookie() {
        if (!mAccountManager.isLogin()) {
            return
        }
        if (isSuccess) {
            return
        }
        //没有网络返回
        if (!NetUtil.getNetWorkAvailable(getApplication())) {
            return
        }
        val accessToken: MiAccessToken?
        if (isInnerCN()) {
            accessToken = mTokeManager.getServiceToken(SID)
            plantHealthCookie(accessToken)
        }
    }

    /**
     * A null token does nothing. Otherwise it refreshes the cache and writes cookies without
     * checking login, isSuccess, network or region, so observer updates always replant.
     */
    private fun plantHealthCookie(accessToken: MiAccessToken?) {
        accessToken?.let {
            val buffer = StringBuilder()
            val serviceToken = it.serviceToken
            val cUserId = accessToken.cUserId
            mToken = serviceToken
            mUserId = cUserId
            mSecurity = it.security
            mPeeked = it.peeked
            val account = mAccessManager.miAccount
            if (account != null) {
                mUserName = account.name
            }
            // The log buffer only records whether a token exists, as "***", never its value.
            buffer.append("S_TOKEN:")
                .append(if (it.serviceToken != null) "***" else null)
                .append("\r\n")
                .append("\r\n")

            if (serviceToken != null && cUserId != null) {
                val url = getOperationHost().replace("https://", "").replace("http://", "")
                val domains = arrayOf(
                    ".$url",
                    ".dev.fe.home.vendor.example",
                    ".st.iot.home.vendor.example",
                    ".account.vendor.example"
                )
                for (domain in domains) {
                    val cookies: MutableList<String> = ArrayList()
                    // The cookie name is SID followed by "_serviceToken". The second cookie
                    // carries the cUserId.
                    val serviceTokenCookie = String.format("%s_serviceToken=%s", SID, serviceToken)
                    val uid = String.format("cUserId=%s", cUserId)
                    cookies.add(serviceTokenCookie)
                    cookies.add(uid)
                    buffer.append(domain)
                    buffer.append(":")
                    buffer.append(String.format("%s_serviceToken=%s", SID, "***"))
                    buffer.append(",")
                    buffer.append(uid)
                    buffer.append(",")
                    // Each domain is tried on its own. A failure logs the buffer so far, including
                    // earlier domains, and the loop continues with the next domain.
                    try {
                        saveWebViewCookie(domain, cookies)
                    } catch (e: Exception) {
                        buffer.append("exception:").append(getThrowableString(e))
                        Logger.d("|COOKIE|$buffer")
                    }
                }
                // This writes the account name into the caller's token object, which may be null
                // if no account was found.
                accessToken.userId = mUserName
                buffer.append("plant cookie success\n")
                Logger.d("|COOKIE|$buffer")
            } else {
                Logger.d("|COOKIE|$buffer")
            }
        }
    }

    private fun getOperationHost(): String {
        val prefix = ""

        return String.format("https://%swatch.wearservice.example", prefix)
    }


    private fun getServiceTokenInfo(sid: String, forceRefresh: Boolean): MiAccessToken? {
        // Once a save has succeeded, later non-forced calls rebuild a token from the cached fields
        // and ignore sid until clearCookie resets isSuccess.
        if (!forceRefresh && isSuccess && mToken != null) {
            Logger.i("AccountServiceCookieImpl", "return the old token")
            return MiAccessToken(mUserName, mUserId, mToken, mSecurity, peeked = mPeeked)
        }
        val buffer = StringBuilder()
        // If TokenManager returns null, both locals stay null, and the method logs and returns
        // null without touching the cache.
        val accessToken = mTokeManager.getServiceToken(sid, forceRefresh)
        var serviceToken: String? = null
        var cUserId: String? = null
        accessToken?.let {
            mToken = it.serviceToken
            serviceToken = it.serviceToken
            mUserId = it.cUserId
            cUserId = mUserId
            mSecurity = it.security
            val account = mAccessManager.miAccount
            if (account != null) {
                mUserName = account.name
            }
        }
        buffer.append("S_TOKEN:")
            .append(if (accessToken?.serviceToken != null) "***" else null)
            .append("\r\n")
            .append("\r\n")

        if (serviceToken != null && cUserId != null) {
            val url = getOperationHost().replace("https://", "").replace("http://", "")
            val domains = arrayOf(
                ".$url",
                ".dev.fe.home.vendor.example",
                ".st.iot.home.vendor.example",
                ".account.vendor.example"
            )
            // Unlike the observer path, only the operation host gets the cookies here.
            val domain = domains[0]
            val cookies: MutableList<String> = ArrayList()
            val serviceTokenCookie = String.format("%s_serviceToken=%s", SID, serviceToken)
            val uid = String.format("cUserId=%s", cUserId)
            cookies.add(serviceTokenCookie)
            cookies.add(uid)
            buffer.append(domain)
                .append(":")
                .append(String.format("%s_serviceToken=%s", SID, "***"))
                .append(",")
                .append(uid)
                .append(",")
            // isSuccess is set only when saveWebViewCookie returns normally. A thrown exception
            // leaves it false and yields null, so the next non-forced call fetches again.
            return try {
                saveWebViewCookie(domain, cookies)
                isSuccess = true
                MiAccessToken(
                    mUserName,
                    cUserId,
                    serviceToken,
                    accessToken!!.security,
                    peeked = accessToken.peeked
                )
            } catch (e: Exception) {
                buffer.append("exception:").append(getThrowableString(e))
                Logger.d("|COOKIE|$buffer")
                null
            }
        } else {
            Logger.d("|COOKIE|$buffer")
            return null
        }
    }

    /**
     * This renders the full stack trace to a string. If that itself fails, it returns the
     * secondary exception's message, which may be null.
     */
    private fun getThrowableString(e: Throwable): String? {
        val result: String?
        try {
            val writer = StringWriter()
            val pw = PrintWriter(writer, true)
            e.printStackTrace(pw)
            pw.flush()
            writer.flush()
            result = writer.toString()
        } catch (ex: Exception) {
            return ex.message
        }
        return result
    }

    private fun isInnerCN(): Boolean {
        // Locale.US keeps lowercase from applying locale-specific rules such as the Turkish
        // dotless i.
        return RegionManager.getInstance().currentRegion.lowercase(Locale.US) == "cn"
    }


    /**
     * Acceptance is switched on before writing. flush pushes the cookie store to persistent
     * storage. A null list still enables acceptance and flushes.
     */
    private fun saveWebViewCookie(url: String, cookies: List<String>?) {
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        if (cookies != null) {
            for (cookie in cookies) {
                cm.setCookie(url, cookie)
            }
        }
        cm.flush()
    }

    /**
     * removeAllCookies clears every WebView cookie, not only those set here; the null callback
     * means completion is not reported. Exceptions are logged, and the cached fields are reset
     * regardless.
     */
    override fun clearCookie() {
        try {
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } catch (e: Exception) {
            Logger.i("|COOKIE|clearCookie: " + getThrowableString(e))
        }
        mToken = null
        mUserId = null
        mUserName = null
        mSecurity = null
        isSuccess = false
    }

    /**
     * Always uses the class SID. A true forceRefresh skips the cached fast path.
     */
    override fun getServiceToken(forceRefresh: Boolean): MiAccessToken? {
        return getServiceTokenInfo(SID, forceRefresh)
    }

    /**
     * The account logs out first, then cookies and cached token fields are cleared.
     */
    override fun logOut() {
        mAccountManager.logout()
        clearCookie()
    }

    override fun observeToken() {
        // Each token change for SID replants cookies through the private overload, bypassing the
        // public guards.
        mTokeManager.registerObserver(SID, object : AccessTokenObserver {
            override fun onChange(accessToken: MiAccessToken?) {
                Logger.i(TAG, "accessToken $accessToken START")
                plantHealthCookie(accessToken)
                Logger.i(TAG, "accessToken $accessToken END")
            }
        })
    }

    /**
     * Opens the region selection list with GUID_SHOW set to false, using a plain startActivity.
     */
    override fun startActivityResult(activity: Activity, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        val intent = Intent()
        intent.putExtra(LoginUtil.GUID_SHOW, false)
        intent.setClass(activity, RegionSelectListActivity::class.java)
        activity.startActivity(intent)
    }

}
