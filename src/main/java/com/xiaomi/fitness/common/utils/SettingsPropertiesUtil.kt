package com.xiaomi.fitness.common.utils

import android.content.Context

/**
 * Small string settings kept in the app's private preferences, so they last across restarts.
 */
object SettingsPropertiesUtil {
    private const val PREF_NAME = "settings_properties"

    private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, def: String?): String? = prefs(context).getString(key, def)

    @JvmStatic
    fun setString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }
}
