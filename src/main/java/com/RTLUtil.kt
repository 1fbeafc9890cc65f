/*
 * Tells whether layout should run right to left, which needs both the app's manifest RTL flag and
 * a right-to-left default locale.
 */
package com

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * 应用声明了 android:supportsRtl="true" 且当前语言为从右到左时返回 true
 */
object RTLUtil{
    fun isRtl(context: Context):Boolean{
        // Masking the flags and comparing with the flag itself tests that one bit; the locale
        // check below uses the JVM default locale.
        val appSupportsRtl = (context.applicationInfo.flags and  ApplicationInfo.FLAG_SUPPORTS_RTL)==ApplicationInfo.FLAG_SUPPORTS_RTL
        val single = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        return appSupportsRtl && single
    }

}
