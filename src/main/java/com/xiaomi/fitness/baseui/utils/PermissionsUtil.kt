/*
 * Checks Android runtime permissions and runs request flows for an Activity or Fragment, and can
 * also open the app's system settings page. Requests go through requestPermissions2, which asks
 * only for the permissions still denied and stores the request code in the shared requestCode
 * field. The onRequestPermissionsResult overloads later compare incoming codes with that field.
 * There is only one field, so a newer request replaces the code of any earlier pending one. The
 * check helpers come in pairs: one takes a caller Context, the other uses the application context
 * from AppUtil.
 */
package com.xiaomi.fitness.baseui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.RomUtils

object PermissionsUtil {
    //默认require code
    const val REQUEST_CODE_DEFAULT = 1000

    //系统授权request code
    const val PERMISSION_SETTING_REQUEST_CODE = 1001

    //添加日历
    const val REQUEST_CODE_PERMISSION_ADD_CALENDAR = 1007

    /**
     * 检查自定义权限
     * @param context 上下文
     * @param permission 权限名称
     * @return 是否授予自定义权限
     */
    fun checkPermission(context: Context?, permission: String?): Boolean {
        // Both arguments are asserted non-null, so a null context or permission throws a
        // NullPointerException instead of returning false.
        return ContextCompat.checkSelfPermission(
            context!!,
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查自定义权限
     * @param permissions 权限名称array
     * @return 权限列表
     */
    fun checkPermissions(
        context: Context?,
        permissions: Array<String>
    ): List<String> {
        // Keeps the input order and any duplicates of the denied permissions; an empty result
        // means every permission asked for is granted.
        val denyPermissions: MutableList<String> = ArrayList()
        for (permissionIndex in permissions) {
            if (!checkPermission(context, permissionIndex)) {
                denyPermissions.add(permissionIndex)
            }
        }
        return denyPermissions
    }

    /**
     * 授予权限流程
     * @param requestCode 请求requestCode
     * @param grantResult 授权结果
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResult: Int
    ): Boolean {
        // Returns true for any request code other than the stored one. For the stored code, it
        // returns true only on PERMISSION_GRANTED. Example: with 1007 stored, an incoming 1000
        // gives true whatever the grant.
        return (PermissionsUtil.requestCode != requestCode) ||
                grantResult == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 检查自定义权限
     * @param permission 权限名称
     * @return 是否授予自定义权限
     */
    fun checkPermission(permission: String?): Boolean {
        return ContextCompat.checkSelfPermission(
            AppUtil.getApp(),
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查自定义权限
     * @param permissions 权限名称array
     * @return 权限列表
     */
    fun checkPermissions(
        permissions: Array<String>
    ): List<String> {
        val denyPermissions: MutableList<String> = ArrayList()
        for (permissionIndex in permissions) {
            if (!checkPermission(permissionIndex)) {
                denyPermissions.add(permissionIndex)
            }
        }
        return denyPermissions
    }

    /**
     * 授予权限流程
     * @param requestCode 请求requestCode
     * @param grantResults 授权结果数组
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
    ): Boolean {
        // Starts as true so that a result for an unrelated request code returns true unchanged.
        var shouldHandle = true
        // Any non-granted entry makes the result false; an empty grantResults for the matching
        // code also gives false.
        if (PermissionsUtil.requestCode == requestCode) {
            shouldHandle = grantResults.isNotEmpty()
            for (permissionIndex in grantResults) {
                if (permissionIndex != PackageManager.PERMISSION_GRANTED) {
                    shouldHandle = false
                }
            }
        }
        return shouldHandle
    }

    //判断是否为小米总是允许
    private fun isXiaoMiAlwaysAllow(permissionsList: List<String>): Boolean {
        // Returns true only when the build is not a Play channel, the ROM is Xiaomi, the API level
        // is 29 or higher and the list contains fine location. The first check that fails returns
        // false at once.
        if (AppUtil.isPlayChannel()) {
            return false
        }
        if (!RomUtils.isXiaomi()) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        return permissionsList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 请求权限流程
     * @param context 上下文
     * @param permission 需要请求的权限数组
     */
    private fun requestPermission(
        context: Activity?,
        fragment: Fragment?,
        permission: Array<String>,
        requestId: Int
    ) {
        // The code is stored before the system dialog opens, so the result callback can match it.
        // A fragment takes priority over the Activity when both are given.
        requestCode = requestId
        if (fragment != null) {
            fragment.requestPermissions(permission, requestId)
        } else if (context != null) {
                ActivityCompat.requestPermissions(context, permission, requestId)
        } else {
            throw IllegalArgumentException("activity or fragment is can't all be null")
        }
    }

    private var requestCode = 0
    private fun requestPermissions2(
        mContext: Activity?,
        fragment: Fragment?,
        permissions: Array<String>,
        code: Int
    ) {
        requestCode = code
        val shouldRequestPermission = checkPermissions(permissions)
        // When every permission is already granted, no dialog is shown, but requestCode has still
        // been overwritten.
        if (shouldRequestPermission.isNotEmpty()) {
            requestPermission(
                mContext,
                fragment,
                shouldRequestPermission.toTypedArray(),
                requestCode
            )
        }
    }

    /**
     * 检查是否请求自定义权限
     * @param permissions 权限名称array
     * @return 是否授予自定义权限
     */
    @JvmStatic
    fun shouldRequestPermission(
        permissions: Array<String>
    ): Boolean {
        return checkPermissions(permissions).isNotEmpty()
    }

    //启动权限请求
    fun requestPermissions(mContext: Activity?, permissions: Array<String>, code: Int) {
        // The non-null assertion on mContext throws before any state changes. Passing a null
        // fragment sends the request through ActivityCompat.
        requestPermissions2(mContext!!, null, permissions, code)
    }

    //前往系统授权设置页
    fun toPermissionSetting(context: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the details screen at this app, and the result comes back with
        // PERMISSION_SETTING_REQUEST_CODE.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivityForResult(intent, PERMISSION_SETTING_REQUEST_CODE)
    }


    /**
     * 权限窗口取消监听
     */
    interface PermissionAuthDialogCancelListener {
        fun onAuthDialogCancel(permission: String)
    }

}
