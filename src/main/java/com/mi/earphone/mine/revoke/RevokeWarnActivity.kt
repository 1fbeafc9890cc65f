/*
 * Final confirmation screen of account revocation. Its text link logs the user out and then opens
 * the revoke page. The confirm button's enabled state follows the checkbox, and pressing it
 * reports privacy-agreement removal and restarts at the splash screen. Cancel only closes the
 * screen.
 */
package com.mi.earphone.mine.revoke

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.instance
import com.mi.earphone.mine.MineViewModel
import com.mi.earphone.mine.MineViewModelIds
import com.mi.earphone.mine.R
import com.mi.earphone.mine.databinding.MineActivityRevokeWarnBinding
import com.mi.earphone.mine.getRevokeUrl
import com.xiaomi.fitness.common.extensions.clickSpannable
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.webview.startWebView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RevokeWarnActivity: Hilt_RevokeWarnActivity<MineViewModel, MineActivityRevokeWarnBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_revoke_warn
    }

    override fun getViewModelId(): Int {
        return MineViewModelIds.mineViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActionBarResizeable(false)

        val str = getString(R.string.mine_ungister_known, "#")
        // Needed so that taps on the clickable part of the text are delivered.
        mBinding.accountView.movementMethod = LinkMovementMethod.getInstance()

        // Calls logOut first, then opens the URL that getRevokeUrl builds for the current locale.
        mBinding.accountView.text = str.clickSpannable { _, _ ->
            AccountServiceCookieManager.instance.logOut()
            startWebView(getRevokeUrl(LocaleUtil.getCurrentLocale()))
        }
        mBinding.confirmView.setOnClickListener {
            // Reports the removal first, then starts the splash activity with true; this activity
            // is not finished here.
            CheckerUserSettingManager.instance.reportRemovePrivacyAgreeTime()
            CheckerUserSettingManager.instance.startSplashActivity(this, true)
        }
        mBinding.cancelView.setOnClickListener {
            finish()
        }
        // Only the selected state is reset here; after that, enabled and selected both track the
        // checkbox on every change.
        mBinding.confirmView.isSelected = false
        mBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.confirmView.isEnabled = isChecked
            mBinding.confirmView.isSelected = isChecked
        }
    }
}

fun startRevokeWarn(context: Context) {
    context.startActivity(Intent(context, RevokeWarnActivity::class.java))
}
