/*
 * Keeps the notification channel counter and a per-device show-notification flag in shared
 * preferences, keyed by the address followed by "_notification".
 */
package com.mi.earphone.settings.ui.notification

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object NotificationPreference : PreferenceSupport() {

    /**
     * A value of -1 means the plain default channel id is in use. updateChannelId raises it by one
     * each time.
     */
    var CHANNEL_ID_COUNT: Int by bindToPreferenceField(-1)

    override val spName get() = "notification_sp"

    /**
     * A null or empty address reads as false without looking anything up.
     */
    fun getNotificationShow(address: String?): Boolean? =
        if (address.isNullOrEmpty()) {
            false
        } else {
            getValue("${address}_notification", false)
        }

    fun setShowNotification(address: String?, isShow: Boolean) {
        if (address == null) {
            return
        }
        putValue("${address}_notification", isShow)
    }
}
