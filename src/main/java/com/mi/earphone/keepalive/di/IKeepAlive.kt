/*
 * Public keep-alive contract. The empty companion object lets KeepAliveModuleKt attach getInstance
 * as an extension.
 */
package com.mi.earphone.keepalive.di

import com.mi.earphone.keepalive.NotificationProvider

interface IKeepAlive {
    // 初始化保活配置
    fun init(provider: NotificationProvider)

    // 判断指定mac是否已和手机绑定
    fun isAssociated(mac: String?): Boolean

    // 设置活跃设备，后续进程保活或系统返回该mac设备状态
    fun setActiveDevice(mac: String?, isLimitFrequency: Boolean = true)

    // 停止保活前台服务
    fun cancel()

    companion object
}
