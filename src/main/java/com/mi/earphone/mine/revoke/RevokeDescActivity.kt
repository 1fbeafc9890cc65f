/*
 * First screen of account revocation: it shows a help link and a button that moves on to
 * RevokeWarnActivity, and startRevokeActivity launches it.
 */
package com.mi.earphone.mine.revoke

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.mi.earphone.mine.MineViewModel
import com.mi.earphone.mine.MineViewModelIds
import com.mi.earphone.mine.R
import com.mi.earphone.mine.databinding.MineActivityRevokeDescBinding
import com.xiaomi.fitness.common.extensions.clickSpannable
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.webview.startWebView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RevokeDescActivity: Hilt_RevokeDescActivity<MineViewModel, MineActivityRevokeDescBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_revoke_desc
    }

    override fun getViewModelId(): Int {
        return MineViewModelIds.mineViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActionBarResizeable(false)

        val str = getString(R.string.mine_ungister_link, "#")
        // LinkMovementMethod lets the TextView deliver taps to clickable spans in its text.
        mBinding.accountView.movementMethod = LinkMovementMethod.getInstance()
        // On tap, opens the account-cancellation help page in a web view and passes the current
        // locale as a query parameter.
        mBinding.accountView.text = str.clickSpannable { _, _ ->
            startWebView("https://account.vendor.example/helpcenter/service/cancelAccount?_locale=${LocaleUtil.getCurrentLocale(false, false)}")
        }
        // Opens the warning step without finishing, so this screen stays on the back stack.
        mBinding.actionView.setOnClickListener {
            startRevokeWarn(this)
        }
    }
}

fun startRevokeActivity(context: Context) {
    context.startActivity(Intent(context, RevokeDescActivity::class.java))
}
