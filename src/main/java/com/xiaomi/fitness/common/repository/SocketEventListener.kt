package com.xiaomi.fitness.common.repository

import okhttp3.Response
import okhttp3.WebSocket

interface SocketEventListener {

    /**
     * Listeners sharing a key are treated as one registration; override to register separately.
     */
    val key: String get() = DEFAULT_KEY

    /**
     * webSocket连接成功
     */
    fun onConnectSuccess(webSocket: WebSocket?) {

    }

    /**
     * 接收消息
     */
    fun onMessage(webSocket: WebSocket?, data: BaseSocketResponseData) {

    }

    /**
     * webSocket连接失败
     */
    fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {

    }

    /**
     * webSocket连接关闭
     */
    fun onClosed(webSocket: WebSocket?, code: Int, reason: String) {

    }

    /**
     * 重连全部都失败
     */
    fun onReconnectFail() {

    }


    /**
     * Default key used when a listener does not override key.
     */
    companion object {
        const val DEFAULT_KEY = "socket"
    }

}
