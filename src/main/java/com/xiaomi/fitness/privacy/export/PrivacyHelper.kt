/*
 * Operations for opening the passport web, logoff and system permission pages; the empty companion
 * is the receiver for the getInstance extension.
 */
package com.xiaomi.fitness.privacy.export

import android.app.Activity
import android.content.Context

interface PrivacyHelper {
    companion object
    fun startPassportWebActivity(activity: Activity)
    fun startPassportWebActivityForLogoff(activity: Activity)
    fun startSystemPermissionPage(context: Context)
}
