/*
 * Reports whether the app may draw overlay windows by asking the Android system setting directly.
 */
package com.xiaomi.ai.internal.android.permission

import android.content.Context
import android.provider.Settings

class SystemPermission {

    /**
     * 检查是否拥有悬浮窗权限
     */
    fun hasAlertWindowPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
