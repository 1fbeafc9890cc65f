/*
 * Holds shared constants for the service notification and the log tag. Also provides the
 * permission check run before the service starts, and MAC masking for logs.
 */
@file:JvmName("KeepAliveUtilKt")

package com.mi.earphone.keepalive

import androidx.core.app.NotificationManagerCompat
import com.xiaomi.fitness.common.extensions.getApplication

/**
 * Keep alive channel id
 */
const val CHANNEL_ID = "com.mi.earphone.notification"
const val CHANNEL_NAME = "keep_alive"

const val SERVICE_ID = 3107

const val KEEP_ALIVE = "keep_alive"

fun isNotificationEnable(): Boolean {
    val notificationManagerCompat = NotificationManagerCompat.from(getApplication())
    return notificationManagerCompat.areNotificationsEnabled()
}

/**
 * 打印用户MAC地址,只保留第一段和最后两段
 */
fun macPrint(address: String?): String? {
    // A 17-character address keeps its first two and last five characters, so "12:34:56:78:9A:BC"
    // prints as "12:XX:XX:XX:9A:BC". Any other length gives null.
    address ?: return null
    if (address.length != 17) {
        return null
    }
    val m1 = address.take(2)
    val m2 = address.substring(12)
    return "$m1:XX:XX:XX:$m2"
}

@JvmName("macPrintOf")
fun String?.macPrint(): String? = macPrint(this)
