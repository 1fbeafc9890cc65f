package com.xiaomi.aimiwear.sdk.aivs.net.wss.intercept

/**
 * 对外暴露的拦截器，相当于OkHttp的拦截器
 */
interface IIntercept {

    /**
     * 开始对外部的消息传递进来拦截
     */
    suspend fun intercept(data: ByteArray): ByteArray?

    /**
     * 开始接收数据
     */
    fun start()

    /**
     * 停止接收数据
     */
    fun stop()
}
