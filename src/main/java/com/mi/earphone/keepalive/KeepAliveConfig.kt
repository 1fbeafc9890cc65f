/*
 * Holds the notification provider that the keep-alive service reads.
 */
package com.mi.earphone.keepalive

/**
 * 全局配置，允许自定义通知栏的样式
 */
object KeepAliveConfig {

    @Volatile
    var notificationProvider: NotificationProvider? = null
}
