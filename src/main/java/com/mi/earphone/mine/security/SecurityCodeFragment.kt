/*
 * Screen where the user enters a 20-character security code and sees how many times it has been
 * queried. start opens it through the page navigator, and onViewCreated sets the title and wires
 * the button. A click checks the input and calls the view model. It then either swaps to the
 * result layout or shows a not-found dialog.
 */
package com.mi.earphone.mine.security

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.mi.earphone.mine.R
import com.mi.earphone.mine.databinding.MineFragmentSecurityCodeBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.net.response.ApiException
import app.fragment.PageNavigator

class SecurityCodeFragment :
    BaseBindingFragment<SecurityCodeViewModel, MineFragmentSecurityCodeBinding>(R.layout.mine_fragment_security_code) {

    companion object {
        private const val TAG = "SecurityCodeFragment"

        fun start(context: Context) {
            val extras = FragmentParams.Builder()
                .setFragment(SecurityCodeFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, extras)
        }
    }



    private fun initListener() {
        mBinding.immediatelyBtn.setOnClickListener {
           clickBtn()
        }
    }

    private fun clickBtn() {
        // When offline, a tap only shows a toast and sends no request.
        if (!isNetworkAvailable()){
           ToastUtil.showToast(R.string.common_no_network);
            return
        }
        // the code may be typed with spaces between its groups
        val code = mBinding.securityCodeEdit.text.toString().filterNot { it.isWhitespace() }
        // Length is counted after whitespace is removed, so "ABCDE FGHIJ KLMNO PQRST" passes as 20
        // characters, and any other length gets the error toast.
        if (code.length == 20) {
            // Disabling the button while the request is pending blocks repeat submits, and both
            // callbacks enable it again.
            mBinding.immediatelyBtn.isEnabled = false
            mViewModel.checkCode(code, onSuccess = {
                Logger.i(TAG, "checkCode: result=$it")
                if (it.check_result_type == 0) {
                    // Only a result type of 0 reaches the result screen, with a missing count
                    // shown as 1. Any other type, null included, opens the failure dialog.
                    showResultUi(it.query_count ?: 1)
                } else {
                    showFaileDialog()
                }
                mBinding.immediatelyBtn.isEnabled = true
            }, onFail = {
                Logger.i(TAG, "checkCode: msg=${it.message},code=${it.errorCode}")
                mBinding.immediatelyBtn.isEnabled = true
            })
        } else {
            ToastUtil.showToast(R.string.mine_security_code_error)
        }
    }

    private fun showFaileDialog() {
        // Has a single positive button whose callback only dismisses the dialog.
        CommonDialog.DialogBuilder("security_code_faile")
            .setDialogTitle(R.string.mine_security_code_not_exit)
            .setPositiveText(R.string.mine_login_limit_confirm)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(name: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(name, dialog, which)
                    dialog?.dismiss()
                }
            })
            .showIfNeed(childFragmentManager)
    }

    private fun showResultUi(count: Int) {
        gone(mBinding.securityLayout)
        visible(mBinding.securityResultLayout)
        // The feedback view shows only off the Play channel and only when the count is above five.
        mBinding.securityCodeFeedback.setVisible(AppUtil.isPlayChannel().not() && count > 5)
        val exitTips = getString(R.string.mine_security_verify_times, count)
        val spanStr = SpannableStringBuilder(exitTips)
        // The span runs from index 5 up to four characters before the end, so a 20-character
        // message colors indices 5 through 15. The text needs at least nine characters or setSpan
        // rejects the range.
        val end = exitTips.length - 4
        // Counts above five use red, the same threshold that reveals the feedback view.
        val color = if (count > 5) {
            ForegroundColorSpan(Color.RED)
        } else {
            ForegroundColorSpan(Color.parseColor("#0D84FF"))
        }
        spanStr.setSpan(color, 5, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.queryTimes.text = spanStr
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.mine_security_title)
        initListener()
    }



}
