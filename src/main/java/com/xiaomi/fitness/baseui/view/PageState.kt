/*
 * Drives a screen's status page and its loading dialog. The show methods switch the StatusPage
 * between content, error, empty and no-network views. The loading methods create, show, hide or
 * dismiss a CircleProgressDialog, which they keep in the shared mLoadingDialog field. Implementers
 * supply both fields and may override onRetry, which the empty and no-network views use as their
 * reload action. showLoading picks its FragmentManager by checking whether the implementer is a
 * Fragment or a FragmentActivity.
 */
package com.xiaomi.fitness.baseui.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.xiaomi.fitness.baseui.dialog.CircleProgressDialog
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.ui.R
import com.xiaomi.fitness.widget.state.StatusPage
import com.xiaomi.fitness.widget.state.adapter.TextIconAdapter

/**
 * @Description: 页面状态显示View
 */
interface PageState {

    val mStatusPage: StatusPage
    var mLoadingDialog: CircleProgressDialog?

    fun showContent() {
        mStatusPage.showContentView()
    }

    fun showError() {
        mStatusPage.showErrorView()
    }

    /**
     * Empty by default; override it to reload, since showNoNetwork and showEmpty register it as
     * the reload listener.
     */
    fun onRetry() {}

    fun showNoNetwork() {
        mStatusPage.showNoNetworkView()
        mStatusPage.setOnReloadListener(ViewState@ this::onRetry)
    }

    fun showEmpty(@StringRes textRes: Int = -1, @DrawableRes iconRes: Int = -1) {
        // A value of -1 keeps the adapter's current value, so showEmpty(iconRes = x) changes only
        // the icon.
        if (textRes != -1 || iconRes != -1) {
            // 4 为空页面的适配器
            (mStatusPage.getAdapter(4) as TextIconAdapter).run {
                if (textRes != -1) this.textRes = textRes
                if (iconRes != -1) this.iconRes = iconRes
            }
        }
        mStatusPage.showEmptyView()
        mStatusPage.setOnReloadListener(ViewState@ this::onRetry)
    }

    fun isLoadingShowing() = mLoadingDialog?.isShowing == true

    @Deprecated(
        message = "尽快修改成kotlin，直接使用带有默认参数的方法",
        replaceWith = ReplaceWith("showLoading(msg : String = getString(R.string.dialog_loanding), progress : Int = 0, isCancelable: Boolean = true)")
    )
    fun showLoading() {
        showLoading(getString(R.string.dialog_loanding))
    }

    fun dismissDialog() {
        mLoadingDialog?.dismissAllowingStateLoss()
    }

    /**
     * Hides the dialog window but does not dismiss the fragment, unlike dismissDialog.
     */
    fun hideLoading() {
        if (isLoadingShowing()) {
            mLoadingDialog?.dialog?.hide()
        }
    }

    fun showLoading(resId: Int, isCancelable: Boolean = true) {
        showLoading(getString(resId), 0, isCancelable)
    }

    fun showLoading(
        msg: String = getString(R.string.dialog_loanding),
        progress: Int = 0,
        isCancelable: Boolean = true
    ) {
        // Any other implementer gets a null manager.
        val manager: FragmentManager? = when (this) {
            is Fragment -> childFragmentManager
            is FragmentActivity -> supportFragmentManager
            else -> null
        }
        // A dialog that is already added is dismissed before mLoadingDialog is replaced with a new
        // one.
        if (mLoadingDialog?.isAdded == true) dismissDialog()
        // Any nonzero progress picks the progress layout, but a negative value still takes the
        // message branch below, because that check needs progress > 0.
        mLoadingDialog = if (progress != 0) {
            CircleProgressDialog.Builder("repeate")
                .setCustomLayoutId(R.layout.layout_dialog_progress)
                .setCanceledOnTouchOutside(isCancelable)
                .setCanceledOnBackPressed(isCancelable)
                .create()
        } else {
            CircleProgressDialog.Builder("repeate")
                .setCustomLayoutId(R.layout.dialog_progress)
                .setCanceledOnTouchOutside(isCancelable)
                .setCanceledOnBackPressed(isCancelable)
                .create()
        }
        if (null != mLoadingDialog && progress > 0) {
            mLoadingDialog?.updateProgress(progress)
            mLoadingDialog?.isCancelable
            if (mLoadingDialog?.isShowing == true) return
            mLoadingDialog?.showIfNeed(manager)
        } else {
            if (mLoadingDialog == null) return
            mLoadingDialog?.updateMessage(msg)
            mLoadingDialog?.isCancelable
            if (mLoadingDialog?.isShowing == true) return
            mLoadingDialog?.showIfNeed(manager)
        }
    }

}
