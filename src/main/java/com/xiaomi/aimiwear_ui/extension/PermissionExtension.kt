/*
 * Adapts and requests Android runtime permissions for a Fragment, plus a single-permission check.
 * Both functions read the app's target SDK (falling back to the device SDK) to decide whether
 * storage permissions become READ_MEDIA_IMAGES. permissionCheck flattens the wrappers into one
 * list, records whether a rationale should be shown for every entry, and hands the list to
 * XXPermissions with a PermissionInterceptor built from the description string. Its callbacks
 * share a counter so that allDoneAction runs once the granted and denied results together cover
 * the whole requested list.
 */
package com.xiaomi.aimiwear_ui.extension

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.xiaomi.aimiwear_ui.permission.PermissionInterceptor
import com.xiaomi.aimiwear_ui.permission.PermissionWrapper

fun Fragment.permissionCheck(
    grantAction: ((all: Boolean, grantedList: List<String>) -> Unit)?,
    deniedAction: ((never: Boolean, deniedList: List<String>, lastDeny: Boolean) -> Unit)?,
    @StringRes permissionDes: Int, vararg requirePermissionWrapper: PermissionWrapper,
    allDoneAction: (() -> Unit)? = null
) {
    // Falls back to the device SDK when the package info, its applicationInfo, or the lookup
    // itself yields nothing.
    val target = try {
        requireActivity().packageManager
            .getPackageInfo(requireActivity().packageName, 0)?.applicationInfo?.targetSdkVersion
            ?: Build.VERSION.SDK_INT
    } catch (_: Exception) {
        Build.VERSION.SDK_INT
    }
    // Android 13+ 且 targetSdk >= 33 时用 READ_MEDIA_IMAGES 代替存储权限
    val usePhoto = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && target >= 33;
    val permissions = arrayListOf<String>()
    // A wrapper holding either storage permission contributes only READ_MEDIA_IMAGES when usePhoto
    // is true, so any other permissions in that wrapper are not requested.
    requirePermissionWrapper.forEach {
        permissions.addAll(if (it.permissions.contains(READ_EXTERNAL_STORAGE) || it.permissions.contains(
                WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (usePhoto) {
                listOf(READ_MEDIA_IMAGES)
            } else {
                it.permissions.toList()
            }
        } else {
            it.permissions.toList()
        })
    }

    // This is read before the request, so it reflects the rationale state from earlier denials; an
    // empty list gives true.
    val lastNormalDeny = permissions.map {
        it.showPermReason(requireActivity())
    }.toList().all { it }

    // This total is shared by both callbacks. For example, with 3 requested, onGranted with 2 and
    // then onDenied with 1 reaches 3 and fires allDoneAction.
    var permissionHasChecked: Int = 0

    val permissionInterceptor = PermissionInterceptor(permissionDes, this)
    XXPermissions.with(this)
        .permission(
            permissions
        )
        .interceptor(permissionInterceptor)
        .request(
            object : OnPermissionCallback {
                override fun onGranted(mutablePermissions: MutableList<String>, all: Boolean) {
                    grantAction?.invoke(all, mutablePermissions)
                    permissionHasChecked += mutablePermissions.size
                    if (permissionHasChecked == permissions.size) {
                        allDoneAction?.invoke()
                    }
                }

                override fun onDenied(mutablePermissions: MutableList<String>, never: Boolean) {
                    // The third argument is the rationale flag captured before the request, not
                    // the state after this denial.
                    deniedAction?.invoke(never, mutablePermissions, lastNormalDeny)
                    permissionHasChecked += mutablePermissions.size
                    if (permissionHasChecked == permissions.size) {
                        allDoneAction?.invoke()
                    }
                }
            }
        )
}

/**
 * Checks one permission only: READ_MEDIA_IMAGES for a storage wrapper when usePhoto holds,
 * otherwise the wrapper's first entry, so the wrapper must not be empty.
 */
fun Fragment.checkIsHasTargePermission(permissionWrapper: PermissionWrapper):Boolean{
    val target = try {
        requireActivity().packageManager
            .getPackageInfo(requireActivity().packageName, 0)?.applicationInfo?.targetSdkVersion
            ?: Build.VERSION.SDK_INT
    } catch (_: Exception) {
        Build.VERSION.SDK_INT
    }
    val usePhoto = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && target >= 33;

    val targetPermission = if (permissionWrapper.permissions.contains(READ_EXTERNAL_STORAGE) || permissionWrapper.permissions.contains(
            WRITE_EXTERNAL_STORAGE
        )
    ) {
        if (usePhoto) {
            READ_MEDIA_IMAGES
        } else {
            permissionWrapper.permissions[0]
        }
    } else {
        permissionWrapper.permissions[0]
    }

  return (ContextCompat.checkSelfPermission(requireActivity(), targetPermission) == PERMISSION_GRANTED)
}
