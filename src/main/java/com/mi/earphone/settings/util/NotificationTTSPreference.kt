/*
 * Preference store named notification_tts_sp that holds two flags and, for each device MAC
 * address, a JSON list of strings.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.common.utils.JsonUtils

object NotificationTTSPreference : PreferenceSupport() {
    var SWITCH_NOTIFICATION by bindToPreferenceField(false)
    var IS_SHOW_PERMISSION_DIALOG by bindToPreferenceField(true)

    override val spName get() = "notification_tts_sp"

    fun getNotificationAppList(
        macAddress: String?,
    ): List<String> {
        // Without an address, or when fromJsonList returns null for the stored text (the default
        // "{}" if nothing was saved), the result is an empty list.
        if (macAddress != null) {
            return JsonUtils.fromJsonList(
                getValue("appList_$macAddress", "{}"), String::class.java
            ) ?: listOf()
        } else {
            return listOf()
        }
    }

    fun setNotificationAppList(
        macAddress: String,
        appList: List<String>?
    ) {
        // A null list is stored as an empty JSON list.
        val value = JsonUtils.toJsonList(appList ?: listOf())
        putValue("appList_$macAddress", value!!)
    }
}
