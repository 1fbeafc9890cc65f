/*
 * Opens a permission settings screen for this app, preferring the MIUI security center's
 * permission editor and falling back to the standard application details screen. Each candidate
 * intent is checked with UIUtils.isIntentAvailable before launching, and the Boolean result tells
 * the caller whether any screen was started.
 */
package com.xiaomi.fitness.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.xiaomi.fitness.common.log.Logger
import java.util.Objects

object PermissionManager {

    private const val PKG_MIUI_SECURITY_CENTER = "com.miui.securitycenter"
    private const val ACTION_APP_DETAIL = "miui.intent.action.APP_MANAGER_APPLICATION_DETAIL"
    private const val ACTION_APP_DETAIL_2 = "android.settings.APPLICATION_DETAILS_SETTINGS"
    private const val EXTRA_PACKAGE_NAME = "package_name"

    private const val ACTION_APP_PERMISSION_EDITOR = "miui.intent.action.APP_PERM_EDITOR"
    private const val EXTRA_PACKAGE_NAME_PREM_EDITOR = "extra_pkgname"


    private const val PERMISSION_AUTO_START = "auto_start"



    private const val TAG = "PermissionManager"

    private fun getAppDetailSettingsIntent(context: Context): Intent {
        val pkg = Objects.requireNonNull<Context>(context).packageName
        val intent = Intent(ACTION_APP_DETAIL_2)
        // The package: URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", pkg, null))

        return intent
    }
    private fun getPermissionEditorIntent(context: Context): Intent {
        val pkg = Objects.requireNonNull<Context>(context).packageName
        // Pinned to the security center package so only that app can handle the action.
        val intent = Intent(ACTION_APP_PERMISSION_EDITOR)
            .putExtra(EXTRA_PACKAGE_NAME_PREM_EDITOR, pkg)
            .setPackage(PKG_MIUI_SECURITY_CENTER)

        return intent
    }

    fun openPermissionEditorPage(context: Context): Boolean {
        Objects.requireNonNull(context)
        try {
            var intent = getPermissionEditorIntent(context)
            if (!UIUtils.isIntentAvailable(context, intent)) {
                Logger.d(
                    TAG, "can't open miui permission editor page, intent = %s", intent.toUri(0)
                )
                intent = getAppDetailSettingsIntent(context)
                // Both intents unavailable: logged as an error and nothing is started.
                if (!UIUtils.isIntentAvailable(context, intent)) {
                    Logger.e(TAG, "can't open app detail settings, intent = %s", intent.toUri(0))
                    return false
                }
            }
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            // Any failure while building or starting the intent, such as startActivity throwing,
            // is logged at debug level and the method returns false.
            Logger.d(TAG, "can't open permission editor page", e)
        }

        return false
    }
}
