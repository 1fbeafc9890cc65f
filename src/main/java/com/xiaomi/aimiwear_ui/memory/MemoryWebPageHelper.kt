/*
 * Connects a WebView that shows a memory page to native code. initWebView turns on JavaScript,
 * registers a MemoryWebAppInterface under the name aiGlassesjsBridge, and loads either the given
 * url or a default picked by the stored environment. Page scripts call the bridge with a JSON
 * string that names an onSuccess callback. Most answers go back through executeJsCallback, which
 * posts to the WebView's thread and evaluates that callback with a {"data": ...} object. User info
 * is gathered by getLocalUserInfo in the supplied coroutine scope and is returned only while
 * isTrustedPage accepts the page currently shown.
 */
package com.xiaomi.aimiwear_ui.memory

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.fasterxml.jackson.databind.ObjectMapper
import com.tencent.mmkv.MMKV
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.OauthRetrofitFactory
import com.xiaomi.aimiwear.sdk.aivs.net.repository.OauthAccountRepository
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.CommonUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the WebView, context and scope for the helper's lifetime. User-info lookups are launched
 * in coroutineScope, so they stop when that scope is cancelled.
 */
class MemoryWebPageHelper(
    private val webView: WebView,
    private val context: Context,
    private val url: String?,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        /**
         * Lives in the companion, so one repository is built on first use and shared by every
         * helper instance.
         */
        private val oauthAccountRepository = OauthAccountRepository(
            OauthRetrofitFactory.provideService(OauthApiService::class.java)
        )
        /**
         * Joins the pieces into one header value, for example client_id 42, scope_data "abc" and
         * access_token "t" give "DO-TOKEN-V1 app_id:42,scope_data:abc,access_token:t". A null
         * argument is written as the text "null" by string concatenation.
         */
        fun convertAuth(client_id: Long?, access_token: String?, scope_data: String?): String {
            return "DO-TOKEN-V1 " +
                    "app_id" + ":" + client_id + ","+
                    "scope_data" + ":" + scope_data + "," +
                    "access_token" + ":" + access_token
        }
        /**
         * initWebView matches these against the int stored under "env_domain_new". A value not
         * listed here falls through to the preview page.
         */
        const val ENV_PRODUCTION = 0
        const val ENV_PREVIEW = 1
        const val ENV_STAGING = 2
        const val ENV_PREVIEW4TEST = 3
        /**
         * Toast state sits in the companion, so the duplicate window in toast is shared by all
         * instances. It is only read and written inside webView.post blocks, which run on the UI
         * thread.
         */
        private var currentToast: Toast? = null
        private var lastToastText: String = ""
        private var lastToastTime: Long = 0
        // Hosts of the memory pages below; only they may read the token and device id
        private val TRUSTED_HOSTS = setOf("i.webhost.example", "i-preview.webhost.example", "i-preview4test.webhost.example")
    }

    /**
     * Reads webView.url when called, so it checks the page on screen now, not the url passed in;
     * nothing loaded gives false. WebView getters must run on the UI thread, which is why callers
     * first post to the WebView.
     */
    private fun isTrustedPage(): Boolean {
        val uri = Uri.parse(webView.url ?: return false)
        // Host matching is exact against the set, so an http page, or a subdomain that is not
        // listed, is rejected.
        return uri.scheme == "https" && uri.host in TRUSTED_HOSTS
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(listener: MemoryWebInterfaceListener) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "url =" + url)

        webView.settings.javaScriptEnabled = true
        // Registered before loadUrl so the object is injected into the first page the WebView
        // loads.
        webView.addJavascriptInterface(
            MemoryWebAppInterface(listener),
            "aiGlassesjsBridge"
        )
        url?.let {
            webView.loadUrl(it)
        } ?: run {
            // Used only when no url was given; a missing key reads as 0, the production page.
            val envSelect = MMKV.defaultMMKV().decodeInt("env_domain_new", 0)
            val defaultUrl = when (envSelect) {
                ENV_PREVIEW -> "https://i-preview.webhost.example/h5/ai-web-bussiness/ai-web-bussiness/memory-glasses/"
                ENV_STAGING -> "https://i-preview.webhost.example/h5/ai-web-bussiness/ai-web-bussiness/memory-glasses/"
                ENV_PREVIEW4TEST -> "https://i-preview4test.webhost.example/h5/ai-web-bussiness/ai-web-bussiness/memory-glasses/"
                ENV_PRODUCTION -> "https://i.webhost.example/h5/ai-web-bussiness/ai-web-bussiness/memory-glasses/"
                else -> "https://i-preview.webhost.example/h5/ai-web-bussiness/ai-web-bussiness/memory-glasses/"
            }
            webView.loadUrl(defaultUrl)
        }

    }

    /**
     * jsonString must contain "onSuccess", otherwise getString throws JSONException on the
     * caller's thread before anything is posted. For example, onSuccess "cb" and data "3" evaluate
     * cb({"data":"3"}). data always reaches the page as a string, and null becomes "".
     */
    fun executeJsCallback(view: WebView, jsonString: String, data: String?) {
        val json = JSONObject(jsonString)
        val onSuccess = json.getString("onSuccess")
        view.post {
            val jsonObject = JSONObject()
            jsonObject.put("data", data ?: "")
            val jsCallback = "$onSuccess(${jsonObject.toString()})"
            view.evaluateJavascript(jsCallback) { result ->
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "MemoryWebPageHelper",
                        "executeJsCallback reult = $result"
                    )
                }
            }
        }
    }

    /**
     * Being inner gives the bridge access to webView, context, coroutineScope and isTrustedPage.
     * JavascriptInterface methods are called on a WebView background thread, so each one posts
     * before it touches the WebView.
     */
    inner class MemoryWebAppInterface(private val listener: MemoryWebInterfaceListener) {

        @JavascriptInterface
        fun getAppVersion(jsonString: String) {
            // Stays -1 if the package lookup throws, and the page then receives "-1".
            var version = -1
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                version = packageInfo.versionCode
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "version:" + version)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "MemoryWebPageHelper",
                        "onContentLoadFinish() error: " + e.message
                    )
                }
            }
            executeJsCallback(webView, jsonString, version.toString())
        }

        @JavascriptInterface
        fun getUserInfo(jsonString: String) {
            // Switches to the UI thread first because isTrustedPage reads webView.url. An
            // untrusted page gets "{}" and no token is fetched.
            webView.post {
                if (!isTrustedPage()) return@post executeJsCallback(webView, jsonString, "{}")
                // Launched because getLocalUserInfo suspends. executeJsCallback posts again, so
                // the callback runs on the UI thread whatever dispatcher the scope uses.
                coroutineScope.launch {
                    try {
                        val userInfo = getLocalUserInfo()
                        executeJsCallback(webView, jsonString, userInfo.toString())
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "getUserInfo 结果: ${SensitiveLogUtils.encrypt(userInfo.toString())}")
                        }
                    } catch (e: Exception) {
                        // Errors that escape getLocalUserInfo are logged here and the page still
                        // gets "{}".
                        aiLogE(this, "MemoryWebPageHelper", "getUserInfo 失败: ${e.message}", e)
                        executeJsCallback(webView, jsonString, "{}")
                    }
                }
            }
        }

        @JavascriptInterface
        fun refreshUserInfo(jsonString: String) {
            // Follows the same trust check, lookup and "{}" fallback as getUserInfo. The only
            // differences are the logging, and that the error log here is written only in debug
            // builds.
            webView.post {
                if (!isTrustedPage()) return@post executeJsCallback(webView, jsonString, "{}")
                coroutineScope.launch {
                    try {
                        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "refreshUserInfo() called")
                        
                        val userInfo = getLocalUserInfo()
                        
                        if (LOG_DEBUG) {
                            mLogHooker?.d(
                                TAG_PREFIX + "MemoryWebPageHelper",
                                "refreshUserInfo userInfo: " + SensitiveLogUtils.encrypt(userInfo.toString())
                            )
                        }
                        executeJsCallback(webView, jsonString, userInfo.toString())
                    } catch (e: Exception) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "getUserInfo 失败: ${e.message}")
                        }
                        executeJsCallback(webView, jsonString, "{}")
                    }
                }
            }
        }

        @JavascriptInterface
        fun report(jsonObject: JSONObject) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "report() called")
            val type = jsonObject.getString("type")
            val paramsStr = jsonObject.getString("params")
            val paramsMap = ObjectMapper().readValue(
                paramsStr,
                MutableMap::class.java
            ) as Map<String, Any>
            EventTrackHelper.doEventTrack(type, paramsMap)
        }

        @JavascriptInterface
        fun navigateToPage(jsonString: String) {
            // data needs "url" and "pageType", and title defaults to "". The listener is called on
            // the bridge thread before the callback is posted, and the page gets 'true' whatever
            // the listener does.
            val json = JSONObject(jsonString)
            val onSuccess = json.getString("onSuccess")
            val data = json.getJSONObject("data")
            val okUrl = data.getString("url")
            val pageType = data.getString("pageType")
            val title = if (data.has("title")) data.getString("title") else ""
            listener.nativeToPage(okUrl, pageType, title)

            // JS回调
            webView.post {
                val jsCallback = "$onSuccess('true')"
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "MemoryWebPageHelper",
                    "call navigateToPage method: " + jsCallback + "  "
                )
                webView.evaluateJavascript(jsCallback) { result ->
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "MemoryWebPageHelper",
                        "JS callback result: $result"
                    )
                }
            }
        }

        @JavascriptInterface
        fun onContentLoadFinish() {
            listener.onContentLoadFinish()
        }

        @JavascriptInterface
        fun toast(jsonString: String) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "toast: $jsonString")
            val json = JSONObject(jsonString)
            val onSuccess = json.getString("onSuccess")
            json.getString("onFail")
            val data = json.getJSONObject("data")
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MemoryWebPageHelper", "data = $data")
            val msg = data.getString("txt") // 消息内容
            // during above 1 picks LENGTH_LONG, so 2 gives a long toast and 0 or 1 a short one.
            val during = data.getInt("during") // 消息持续时间
            webView.post {
                val currentTime = System.currentTimeMillis()
                val sameMsgInWindow = msg == lastToastText
                val timeDiff = currentTime - lastToastTime
                // The same text within 2000 ms is dropped. For example, "Saved" at t=0 shows,
                // again at t=1500 is skipped, and at t=2100 shows again. Different text shows at
                // once and cancels the previous toast. The callback is sent even when the toast is
                // skipped.
                if (!sameMsgInWindow || timeDiff >= 2000) {
                    currentToast?.cancel()
                    currentToast = Toast.makeText(
                        context.applicationContext,
                        msg,
                        if (during > 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                    )
                    currentToast?.show()
                    lastToastText = msg
                    lastToastTime = currentTime
                }
                val jsCallback = "$onSuccess('true')"
                webView.evaluateJavascript(jsCallback) { }
            }
        }

        @JavascriptInterface
        fun isDarkMode(jsonString: String) {
            var isDarkMode = false
            // MODE_NIGHT_NO, and the default unspecified mode, leave false whatever the system
            // setting. Follow-system and auto-battery read the night bits of the current
            // configuration.
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    isDarkMode = true
                }

                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                    isDarkMode =
                        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                }

                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                    isDarkMode =
                        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                }
            }
            executeJsCallback(webView, jsonString, isDarkMode.toString())
        }

        @JavascriptInterface
        fun popFragment(jsonString: String) {
            // Only onSuccess is read; popFragment takes no other data from the page.
            val json = JSONObject(jsonString)
            val onSuccess = json.getString("onSuccess")
            
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + MemoryWebAppInterface::class.java.simpleName, "webView 执行popFragment")
            }
            //ai眼镜fragment回退到上一页
            listener.popFragment()
            
            // JS回调
            webView.post {
                val jsCallback = "$onSuccess('true')"
                if (LOG_DEBUG) mLogHooker?.d(
                    TAG_PREFIX + "MemoryWebPageHelper",
                    "call popFragment method: " + jsCallback + "  "
                )
                webView.evaluateJavascript(jsCallback) { result ->
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "MemoryWebPageHelper",
                        "JS callback result: $result"
                    )
                }
            }
        }
    }
    /**
     * Only JSONException is caught here, and it returns whatever fields were already put. Other
     * exceptions, such as a failed token fetch, propagate to the bridge callers, which answer
     * "{}".
     */
    suspend fun getLocalUserInfo(): JSONObject {
        // 返回用户信息
        val userInfo = JSONObject()
        try {
            val accessToken =
                oauthAccountRepository.getAccessTokenToken(context, true) ?: ""
            val accountConfig = ConfigCache.accountConfig
            val userId = accountConfig?.userId
            val deviceID = SpeechEngineHelper.getDeviceId(context)
            // scope_data is the Base64 of {"d":"<deviceId>"} with NO_WRAP, so no line breaks end
            // up inside the header.
            val d = "{\"d\":\"$deviceID\"}"
            val base64Encoded = Base64.encodeToString(d.toByteArray(), Base64.NO_WRAP)
            val userAgent = CommonUtils.getUserAgent(context)
            val authConfig = ConfigCache.authConfig
            val clientId = authConfig?.clientId
            val authorization =
                convertAuth(clientId?.toLong(), accessToken, base64Encoded)

            // org.json drops a key whose value is null, so a missing account config leaves userId
            // out of the object.
            userInfo.put("userId", userId)
            userInfo.put("deviceId", deviceID)
            userInfo.put("authorization", authorization)
            userInfo.put("userAgent", userAgent)
            if (LOG_DEBUG) mLogHooker?.d(
                TAG_PREFIX + "MemoryWebPageHelper",
                "userInfo:" + SensitiveLogUtils.encrypt(userInfo.toString())
            )
        } catch (e: JSONException) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "MemoryWebPageHelper",
                    "getLocalUserInfo() error: " + e.message
                )
            }
        }
        return userInfo
    }
}
