/*
 * Intercepts requests from the com.hjq.permissions library. It refuses early when the device is
 * not in portrait or a non-dangerous permission is missing; otherwise it starts the system request
 * and, 300 ms later, shows a description popup at the top of the screen. mRequestFlag links the
 * calls: launchPermissionRequest sets it, finishPermissionRequest clears it and dismisses the
 * popup, and the delayed runnable checks it, so a quick request shows no popup. Grant and denial
 * results go straight to the caller's callback.
 */
package com.xiaomi.aimiwear_ui.permission

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.hjq.permissions.PermissionFragment
import com.xiaomi.aimiwear_ui.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionUtils

/**
 * permissionDes is a string resource id used as the popup text. fragment picks the anchor: its own
 * view when it is a DialogFragment, otherwise the activity's decor view.
 */
class PermissionInterceptor constructor(
    private val permissionDes: Int,
    private val fragment: Fragment
) : OnPermissionInterceptor {
    companion object {
        /**
         * One main-looper handler is shared by every instance, so the delayed popup runnable runs
         * on the UI thread.
         */
        private val HANDLER = Handler(Looper.getMainLooper())
    }


    /**
     * True from launchPermissionRequest until finishPermissionRequest; the delayed runnable reads
     * it to tell whether the request is still running.
     */
    private var mRequestFlag = false
    private var mPermissionPopup: PopupWindow? = null
    private fun dealPermissionsRequest(
        activity: Activity,
        list: List<String?>,
        callback: OnPermissionCallback?,
    ) {
        PermissionFragment.beginRequest(activity, ArrayList(list), this, callback)

        val view =
            (if (fragment is DialogFragment) fragment.view else activity.window.decorView) as ViewGroup
        // Show the description popup only if the request is still running after 300 ms
        HANDLER.postDelayed({
            // The popup is skipped for a finishing or destroyed activity, since its window can no
            // longer show it.
            if (mRequestFlag && !activity.isFinishing && !activity.isDestroyed) {
                // The popup is built once per interceptor and reused on later requests; only its
                // text is refreshed below.
                mPermissionPopup = (mPermissionPopup ?: PopupWindow(activity).apply {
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
                })
                mPermissionPopup?.contentView?.findViewById<TextView>(R.id.tv_permission_description_message)
                    ?.text = activity.getString(permissionDes)
                // 显示在视图顶部
                mPermissionPopup?.apply {
                    showAtLocation(view, Gravity.TOP, 0, 0)
                }
            }
        }, 300)
    }

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String?>,
        callback: OnPermissionCallback?,
    ) {
        mRequestFlag = true
        val deniedPermissions = PermissionUtils.getDeniedPermissions(activity, allPermissions)
        // The check starts false outside portrait, so a landscape request is reported as denied
        // without any prompt.
        var isCheckResult =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Dangerous permissions are skipped because the system prompt below asks for them.
        for (permission in allPermissions) {
            if (PermissionUtils.isDangerousPermission(permission)) {
                continue
            }

            // 有非危险权限没有授予
            if (!PermissionUtils.hasPermission(activity, permission)) {
                // One ungranted permission that the system prompt cannot grant is enough to
                // report denial and skip the system prompt.
                isCheckResult = false
                break
            }
        }
        if (!isCheckResult) {
            // Example: a denied CAMERA plus a missing non-dangerous permission gives onDenied with
            // both in the denied list and doNotAskAgain false, and no system request starts.
            callback?.onDenied(deniedPermissions, false)
            return
        }
        // 动态申请权限
        dealPermissionsRequest(activity, allPermissions, callback)
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: List<String?>,
        grantedPermissions: List<String?>,
        allGranted: Boolean,
        callback: OnPermissionCallback?,
    ) {
        callback?.onGranted(grantedPermissions, allGranted)
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String?>,
        deniedPermissions: List<String?>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?,
    ) {
        callback?.onDenied(deniedPermissions, doNotAskAgain)
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String?>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?,
    ) {
        // Clearing the flag makes any still-pending delayed runnable do nothing, so no popup
        // appears after the request ends.
        mRequestFlag = false
        if (mPermissionPopup?.isShowing == true) {
            mPermissionPopup?.dismiss()
        }
    }
}
