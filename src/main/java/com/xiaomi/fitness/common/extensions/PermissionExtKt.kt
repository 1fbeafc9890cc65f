/*
 * Wraps Android runtime permission checks and PermissionX requests in extension functions on
 * Context, FragmentActivity, Fragment, Activity and String. The request functions first run the
 * caller's lambda on a fresh builder. They then pass its callbacks to private helpers, which start
 * a PermissionX request and call either the granted or the denied callback. The result arrives
 * asynchronously in the PermissionX callback, not as a return value. The check and rationale
 * functions query the platform synchronously for each permission and return at once.
 */
package com.xiaomi.fitness.common.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Context 检查权限扩展函数
 * @param permissions 待检查的权限列表
 * @return 无权限的列表
 */
fun Context.checkPermissions(vararg permissions: String): List<String> {
    // Keeps, in input order, each permission whose check result is not PERMISSION_GRANTED.
    // Duplicates stay duplicated, and calling with no arguments gives an empty list.
    return permissions.filter {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) != PackageManager.PERMISSION_GRANTED
    }
}

/***
 * Context 是否拥有权限检查
 * @param permissions 待检查的权限列表
 * @return 所有权限是否通过
 */
fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    // none() stops at the first ungranted permission and is true for an empty argument list, so
    // calling with no permissions reports granted.
    return permissions.none {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) != PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Activity 请求权限扩展函数
 * @param permission 待检查的权限
 * @param extension: 请求权限的回调函数
 */
fun FragmentActivity.permission(
    permission: String,
    extension: PermissionBuilder.() -> Unit
) {
    // apply runs the caller's lambda before granted and denied are read, so the callbacks set in
    // the lambda are the ones passed on. The request starts only after configuration is done.
    val builder = PermissionBuilder().apply(extension)
    requestPermission(permission, builder.granted, builder.denied)
}

/**
 *  Activity 请求权限扩展函数
 *  @param permissions 待检查的权限列表
 *  @param extension 请求权限回调函数
 */
fun FragmentActivity.permissions(
    permissions: Array<String>,
    extension: MultiplePermissionsBuilder.() -> Unit
) {
    // Only allGranted and denied are forwarded, so the caller receives either one success call or
    // the denied list.
    val builder = MultiplePermissionsBuilder().apply(extension)
    requestMultiplePermissions(permissions, builder.allGranted, builder.denied)
}

/**
 * Fragment 请求权限扩展函数
 *  @param permission 待检查的权限
 *  @param extension 请求权限回调函数
 */
fun Fragment.permission(permission: String, extension: PermissionBuilder.() -> Unit) {
    val builder = PermissionBuilder().apply(extension)
    requestPermission(permission, builder.granted, builder.denied)
}

/**
 * Fragment 请求权限扩展函数
 *  @param permissions 待检查的权限列表
 *  @param extension 请求权限回调函数
 */
fun Fragment.permissions(
    permissions: Array<String>,
    extension: MultiplePermissionsBuilder.() -> Unit
) {
    val builder = MultiplePermissionsBuilder().apply(extension)
    requestMultiplePermissions(permissions, builder.allGranted, builder.denied)
}

/**
 * The callback parameters must be noinline because they are captured by the PermissionX request
 * lambda, which is not inlined.
 */
private inline fun FragmentActivity.requestMultiplePermissions(
    permissions: Array<String>,
    noinline allGranted: () -> Unit = {},
    noinline denied: (deniedPermissions: List<String>) -> Unit = {}
) {
    // The spread operator passes each array element as a separate vararg. The callback's granted
    // list is ignored, and denied receives PermissionX's list of denied permissions.
    PermissionX.init(this).permissions(*permissions).request { allGrantedFlag, _, deniedList ->
        if (allGrantedFlag) {
            allGranted.invoke()
        } else {
            denied.invoke(deniedList)
        }
    }
}

private inline fun FragmentActivity.requestPermission(
    permission: String,
    noinline granted: (permission: String) -> Unit = {},
    noinline denied: (permission: String) -> Unit = {}
) {
    // Both callbacks receive the single requested permission string rather than a list.
    PermissionX.init(this).permissions(permission).request { allGrantedFlag, _, _ ->
        if (allGrantedFlag) {
            granted.invoke(permission)
        } else {
            denied.invoke(permission)
        }
    }
}

/**
 * Same flow as the FragmentActivity version, but PermissionX is initialised from the Fragment.
 */
private inline fun Fragment.requestMultiplePermissions(
    permissions: Array<String>,
    noinline allGranted: () -> Unit = {},
    noinline denied: (deniedPermissions: List<String>) -> Unit = {}
) {
    PermissionX.init(this).permissions(*permissions).request { allPermissionsGranted, _, deniedList ->
        if (allPermissionsGranted) {
            allGranted.invoke()
        } else {
            denied.invoke(deniedList)
        }
    }
}

private inline fun Fragment.requestPermission(
    permission: String,
    noinline granted: (permission: String) -> Unit = {},
    noinline denied: (permission: String) -> Unit = {}
) {
    PermissionX.init(this).permissions(permission).request { allGranted, _, _ ->
        if (allGranted) {
            granted.invoke(permission)
        } else {
            denied.invoke(permission)
        }
    }
}

/**
 * Returns true at the first permission for which shouldShowRequestPermissionRationale is true. It
 * returns false for no arguments or when no permission has that flag.
 */
fun Fragment.isPermissionDeniedForever(vararg permissions: String): Boolean {
    permissions.forEach {
        if (shouldShowRequestPermissionRationale(it)) {
            return true
        }
    }
    return false
}

/**
 * Collects, in input order, every permission whose rationale flag is true. The result is an empty
 * list if none match.
 */
fun Fragment.checkPermissionDeniedForever(vararg permissions: String): List<String> {
    val deniedList = mutableListOf<String>()
    permissions.forEach {
        if (shouldShowRequestPermissionRationale(it)) {
            deniedList.add(it)
        }
    }
    return deniedList
}

/**
 * Activity variants query ActivityCompat instead of the Fragment method but follow the same
 * early-return rule.
 */
fun Activity.isPermissionDeniedForever(vararg permissions: String): Boolean {
    permissions.forEach {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
            return true
        }
    }
    return false
}

/**
 * Returns a new mutable list on every call, so callers may modify it freely.
 */
fun Activity.checkPermissionDeniedForever(vararg permissions: String): List<String> {
    val deniedList = mutableListOf<String>()
    permissions.forEach {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, it)) {
            deniedList.add(it)
        }
    }
    return deniedList
}

/** Whether this permission is granted to the app in [context]. */
fun String.isGranted(context: Context): Boolean = context.isPermissionGranted(this)
