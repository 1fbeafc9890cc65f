/*
 * Reports three boolean flags from the application metadata of the com.miui.voiceassist package,
 * looked up afresh through PackageManager on every call with nothing cached. Any lookup failure,
 * such as the package being absent or having no metadata bundle, gives false instead of throwing.
 */
package com.xiaomi.voiceassist.bridge.utils

import android.content.Context
import android.content.pm.PackageManager

object VersionUtils {
    private const val TAG = "VersionUtils"

    /**
     * 读取 com.miui.voiceassist 的 device_link_framework 元数据，出错时默认 false
     */
    @JvmStatic
    fun isDeviceLinkFramework(context: Context): Boolean {
        val result = runCatching {
            val flags = PackageManager.GET_META_DATA
            val info = context.packageManager.getApplicationInfo("com.miui.voiceassist", flags)
            // getBoolean gives false for a missing key, while a null metaData bundle throws here,
            // which runCatching records as a failure.
            info.metaData.getBoolean("device_link_framework")
        }
        // Only a failed lookup reaches the elvis default, since a successful read is already a
        // non-null Boolean.
        return result.getOrNull() ?: false
    }

    /**
     * 读取 com.miui.voiceassist 的 device_link_tracer 元数据，出错时默认 false
     */
    @JvmStatic
    fun isDeviceLinkTracer(context: Context): Boolean {
        val result = runCatching {
            val flags = PackageManager.GET_META_DATA
            val info = context.packageManager.getApplicationInfo("com.miui.voiceassist", flags)
            info.metaData.getBoolean("device_link_tracer")
        }
        return result.getOrNull() ?: false
    }

    /**
     * 读取 com.miui.voiceassist 的 instrument_result_async 元数据，出错时默认 false
     */
    @JvmStatic
    fun isInstrumentResultAsync(context: Context): Boolean {
        val result = runCatching {
            val flags = PackageManager.GET_META_DATA
            val info = context.packageManager.getApplicationInfo("com.miui.voiceassist", flags)
            info.metaData.getBoolean("instrument_result_async")
        }
        return result.getOrNull() ?: false
    }
}
