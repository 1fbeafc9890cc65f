/*
 * Receives a socket's lifecycle callbacks, and its key names the client slot in WebSocketManager.
 */
package com.xiaomi.fitness.net.websocket

interface WebSocketListener {

    fun onOpen()
    fun onError(ex: Exception?)
    fun onMessage(message: String?)
    fun onClose(code: Int, reason: String?, remote: Boolean)

    val key: String get() = "socket"
}
