/*
 * Describes the permissions listed on the privacy screen and answers, with SDK-level special
 * cases, whether each should be shown and whether it is granted. Permission is a sealed class
 * whose only subtypes are the Location and Storage objects. defaultPrivacyPermissions filters them
 * by isNeedShow, and PermissionItem later calls isPermissionsGranted on each one. The helper also
 * builds the permission set for answering phone calls.
 */
package com.xiaomi.fitness.privacy.permission

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.xiaomi.fitness.baseui.utils.PermissionsUtil
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.privacy.R

object PermissionHelper {

    const val TAG = "PermissionHelper"

    @JvmStatic
    fun getAnswerPhoneCallsPermissions(): Array<String> {
        // READ_PHONE_STATE is always included. ANSWER_PHONE_CALLS is added only from API 26, so on
        // API 25 the array has one entry and on API 26 or higher it has two.
        val list = mutableListOf(
            Manifest.permission.READ_PHONE_STATE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        return list.toTypedArray()
    }

    //判断是否打开了通知监听权限
    private fun isNotificationListenersEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver, "enabled_notification_listeners"
        )
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":").toTypedArray()
            for (index in names.indices) {
                val cn = ComponentName.unflattenFromString(names[index])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    //判断是否打开了勿打扰模式访问权限
    private fun isNotificationPolicyAccessGranted(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted) {
            false
        } else true
    }

    fun defaultPrivacyPermissions(): List<Permission> {
        // The order is Storage, then Location. From API 29 Storage is filtered out, leaving just
        // Location.
        val permissions = mutableListOf(Permission.Storage, Permission.Location)
            .filter {
                it.isNeedShow()
            }
        return permissions
    }

    sealed class Permission private constructor(private val permissions: Array<String>,
                                   val titleRes: Int,
                                   val desRes: Int = -1) {

        fun isNeedShow(): Boolean {
            // Storage is hidden from API 29 (Q) onward. Every other permission is always shown.
            val isNeed = this !is Storage || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            Logger.i(TAG, "$this isNeedShow:$isNeed")
            return isNeed
        }

        fun isPermissionsGranted(): Boolean {
            // On API 29 or higher, Storage counts as granted without any check. Otherwise, granted
            // means PermissionsUtil.shouldRequestPermission returns false for the stored
            // permission strings.
            return (this is Storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || !PermissionsUtil.shouldRequestPermission(
                permissions
            )
        }

        override fun toString(): String {
            // Prints the permission strings, which is what the isNeedShow log line shows for
            // $this.
            return "Permission(permissions=${permissions.contentToString()})"
        }

        object Location : Permission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            R.string.privacy_permission_location,
            R.string.privacy_permission_list_location_des
        )

        object Storage : Permission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            R.string.privacy_permission_write_read_file,
            R.string.privacy_permission_list_storage_des
        )
    }
}
