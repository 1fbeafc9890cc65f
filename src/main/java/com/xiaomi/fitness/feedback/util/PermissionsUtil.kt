/*
 * Checks Android runtime permissions and collects the ones not yet granted.
 * shouldRequestPermission and checkPermissions both rely on checkPermission, which compares
 * ContextCompat's result with PERMISSION_GRANTED. requestPermission sends a request through a
 * fragment or an activity and stores the request code in a shared field, and get hands back the
 * same object through PermissionsHolder.
 */
package com.xiaomi.fitness.feedback.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.phonenum.utils.RomUtil

object PermissionsUtil {
    fun get(): PermissionsUtil? {
        return PermissionsHolder.instance
    }

    /**
     * 是否还有未授予的权限需要申请
     */
    fun shouldRequestPermission(
        context: Context?,
        permissions: Array<String>
    ): Boolean {
        return checkPermissions(context, permissions).size > 0
    }

    // should apply permissions
    fun checkPermissions(
        context: Context?,
        permissions: Array<String>
    ): List<String> {
        val needRequestPermissionList: MutableList<String> = java.util.ArrayList()
        // Keeps the input order, so the result is the ungranted subset in the order asked; an
        // empty array yields an empty list.
        for (permission in permissions) {
            if (!checkPermission(context, permission)) {
                needRequestPermissionList.add(permission)
            }
        }
        return needRequestPermissionList
    }

    /**
     * Both arguments must be non-null, because the !! assertions throw NullPointerException
     * otherwise.
     */
    fun checkPermission(context: Context?, permission: String?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }

    private var requestCode = 0
    interface OnDialogItemClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
    object PermissionsHolder {
        val instance = PermissionsUtil
    }

    private fun isXiaoMiAlwaysAllow(permissions: List<String>): Boolean {
        // True only off the Play channel, on a Xiaomi ROM, at API 29 or higher, and with fine
        // location in the list; the same list on API 28 gives false.
        return if (AppUtil.isPlayChannel()) false else if (!RomUtil.isXiaoMiRom()) false else Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    private fun requestPermission(
        activity: Activity?,
        fragment: Fragment?,
        permissions: Array<String>,
        requestId: Int
    ) {
        requestCode = requestId
        // A fragment takes precedence when both are given; with neither, an
        // IllegalArgumentException is thrown.
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode)
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        } else {
            throw java.lang.IllegalArgumentException("activity or fragment is can't all be null")
        }
    }
    const val REQUEST_CODE_DEFAULT = 1000

}
