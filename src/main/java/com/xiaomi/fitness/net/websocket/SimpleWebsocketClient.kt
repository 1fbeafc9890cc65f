/*
 * Wraps the Java-WebSocket client so its open, close, error and message callbacks are forwarded to
 * a single replaceable listener. The client speaks the RFC 6455 draft, sends the given headers,
 * and uses a 30000 ms connect timeout.
 */
package com.xiaomi.fitness.net.websocket

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

class SimpleWebsocketClient(
    url: String, headers: MutableMap<String, String>, var listener: WebSocketListener? = null
) : WebSocketClient(
    URI(url),
    Draft_6455(),
    headers,
    30000
) {
    companion object {
        const val TAG = "MyWebsocketClient"
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        listener?.onOpen()
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        StringBuilder().apply {
            append("onClose ${reason}")
            append(" ")
        }
        listener?.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception?) {
        StringBuilder().apply {
            append("onError ${ex?.message}")
            append(" ")
        }
        listener?.onError(ex)
    }

    override fun onMessage(message: String?) {
        StringBuilder().apply {
            append("onMessage ${message}")
            append(" ")
        }
        listener?.onMessage(message)
    }

    /**
     * WebSocketManager calls this before closing a client it is replacing, so that client's later
     * callbacks no longer reach the listener.
     */
    fun removeListener() {
        this.listener = null
    }
}
