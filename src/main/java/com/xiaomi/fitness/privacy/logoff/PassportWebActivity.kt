/*
 * Shows the account unregister web page in a full-screen PassportWebViewKotlin. Two static
 * launchers decide by region, and for one launcher also by channel, whether to start the screen;
 * otherwise they only log. onCreate creates the web view, attaches it to the rootView container
 * and loads the staging or production page with the user id, product id and locale as query
 * parameters. It then sets the web view's dark rendering from the system night mode, choosing the
 * mechanism by API level.
 */
package com.xiaomi.fitness.privacy.logoff

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.login.export.isInland
import com.xiaomi.accountsdk.account.XMPassportSettings
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.user.UserInfoManager
import com.xiaomi.fitness.baseui.view.BaseActivity
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.privacy.R

/**
 * Android creates activities through the no-argument constructor, so an activity started by intent
 * always uses this default layout.
 */
class PassportWebActivity(
    private val layoutId: Int = R.layout.privacy_activity_passport_web
) : BaseActivity() {

    companion object {
        private const val TAG: String = "PassportWebActivity"

        @JvmStatic
        fun show(activity: Activity) {
            // Both conditions must hold: outside the inland region, or on the Play channel,
            // nothing opens and the caller gets no signal beyond the debug log.
            val isNeedShow = RegionManager.getInstance().isInland() && !AppUtil.isPlayChannel()

            Logger.d(TAG, "show isNeedShow:$isNeedShow")
            if (isNeedShow) {
                activity.startActivity(Intent(activity, PassportWebActivity::class.java))
            }
        }

        @JvmStatic
        fun showLogoffWebActivity(activity: Activity) {
            // Unlike show, the channel is not checked, so Play builds in the inland region still
            // open the page; both launchers start the same screen with no extras.
            val isNeedShow = RegionManager.getInstance().isInland()

            Logger.d(TAG, "show isNeedShow:$isNeedShow")
            if (isNeedShow) {
                activity.startActivity(Intent(activity, PassportWebActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    private fun initContentView() {
        // Nullable: if the layout has no rootView, the web view is still created and loaded but
        // never attached, so nothing appears.
        val rootView : ViewGroup? = findViewById(R.id.rootView)
        val webView = PassportWebViewKotlin(this)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webView.layoutParams = params
        rootView?.addView(webView)
        val webViewUrl: String = if (XMPassportSettings.isLocalStaging(this)) {
            "http://account.staging.example/pass/auth/rights/unregisterService/index"
        } else {
            "https://account.example/pass/auth/rights/unregisterService/index"
        }
        val userId = UserInfoManager.getInstance().getUserId()
        Logger.i(TAG, "initContentView: userId = $userId");
        // Going through PassportWebViewKotlin.loadUrl records this URL, and its host becomes the
        // one allowed besides the account host. Example: with staging off and user id 123, the
        // page is
        // account.example/pass/auth/rights/unregisterService/index?userId=123&productId=MiWear&locale=
        // followed by LocaleUtil's value.
        webView.loadUrl("$webViewUrl?userId=$userId&productId=MiWear&locale=${LocaleUtil.getCurrentLocale(countryLowerCase = false, newISOCodes = false)}")
        val sdk = Build.VERSION.SDK_INT
        // API 33 and above use algorithmic darkening, which the WebView ties to the app theme; API
        // 29 to 32 force dark on or off instead; older versions keep the WebView default.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            webView.settings.isAlgorithmicDarkeningAllowed = true // 需要处于light模式时，设置为false
        } else if (sdk >= Build.VERSION_CODES.Q) {
            // Keeps only the night bits of uiMode; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
            // both fall to the else branch and turn forced dark off.
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (nightModeFlags) { // 设置暗夜模式，与系统dark-light一致
                Configuration.UI_MODE_NIGHT_YES -> {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                }
                else -> {
                    webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            }
        }
    }
}
