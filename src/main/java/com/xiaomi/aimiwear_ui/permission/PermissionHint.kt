/*
 * Shows two kinds of permission UI: a bottom dialog that sends the user to the system permission
 * settings, and a transparent popup at the top of a view that shows a description string. The
 * dialog lives in the fragment's child fragment manager under a fixed tag, so repeated calls do
 * not stack visible copies. The popup is returned to the caller, who must dismiss it.
 */
package com.xiaomi.aimiwear_ui.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.xiaomi.aimiwear.sdk.base.ui.CommonBottomHintDialog
import com.xiaomi.aimiwear_ui.R
import com.hjq.permissions.PermissionUtils

object PermissionHint {

    fun hintForNeverAllowPermission(
        fragment: Fragment,
        permissions: List<String>,
        title: String,
        cancelText: String = fragment.getString(R.string.cancel),
        confirmText: String = fragment.getString(R.string.goOpen),
    ) {
        // Only a visible dialog under this tag blocks a new one; a dialog that is found but hidden
        // lets another be shown.
        fragment.childFragmentManager.findFragmentByTag("showPermissionHintDialog")?.let {
            if (it.isVisible) return
        }

        CommonBottomHintDialog(sureAction = {
            PermissionUtils.gotoPermissionSettings(fragment.requireActivity(), permissions)
        }).apply {
            setTitleDesc(title)
            setConfirmAndDismissText(cancelText, confirmText)
            show(fragment.childFragmentManager, "showPermissionHintDialog")
        }
    }

    fun showPopup(
        activity: FragmentActivity,
        message: Int,
        attachView: ViewGroup? = null,
    ): PopupWindow {
        // Without an explicit parent, the window's decor view anchors the popup and supplies the
        // layout params used when inflating.
        val view = attachView ?: activity.window.decorView as ViewGroup
        return PopupWindow(activity).apply {
            val popupView = LayoutInflater.from(activity).inflate(
                R.layout.permission_description_popup,
                view,
                false
            )
            contentView = popupView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = android.R.style.Animation_Dialog
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            // 点击外部关闭
            isTouchable = true
            isOutsideTouchable = true
            contentView.findViewById<TextView>(R.id.tv_permission_description_message).text =
                activity.getString(message)
        }.also {
            // 显示在视图顶部
            it.showAtLocation(view, android.view.Gravity.TOP, 0, 0)
        }
    }

}
