// Stand-in for the speech SDK's preferences helper: string values in a named preferences file.
package com.xiaomi.ai.android.utils

import android.content.Context

object SharedPreferencesUtils {
    private fun prefs(context: Context, file: String) =
        context.getSharedPreferences(file.removeSuffix(".xml"), Context.MODE_PRIVATE)

    @JvmStatic
    fun writeKeyValue(context: Context, file: String, key: String, value: String) {
        prefs(context, file).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun readKeyValue(context: Context, file: String, key: String): String? = prefs(context, file).getString(key, null)
}
