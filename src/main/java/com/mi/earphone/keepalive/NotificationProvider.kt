/*
 * Lets the app supply the keep-alive notification's title, text, small icon and tap action; the
 * service reads it on each start.
 */
package com.mi.earphone.keepalive

import android.app.PendingIntent
import android.content.Context

/**
 * 继承此类，自定义保活前台服务的通知栏显示的内容
 */
interface NotificationProvider {

    fun getTitle(): String
    fun getText(): String

    /**
     * 通知栏小图标的资源ID
     */
    fun getSmallIconRes(): Int

    /**
     * 通知栏点击跳转
     */
    fun buildContentIntent(context: Context): PendingIntent
}
