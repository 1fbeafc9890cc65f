/*
 * Keeps one OkHttp WebSocket per listener key and forwards its events to that listener. sockets
 * holds the key's live socket, and canReconnectMap decides whether a drop is reported as
 * onReconnectFail or passed on as onFailure or onClosed. canReconnect and close change that flag,
 * and a null key stands for "socket".
 */
package com.xiaomi.fitness.net.websocket.impl

import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.net.websocket.CookieProvider
import com.xiaomi.fitness.net.websocket.WEBSOCKET_SERVER
import com.xiaomi.fitness.net.websocket.WebSocketManager
import com.xiaomi.fitness.net.websocket.WebSocketRepo
import com.xiaomi.fitness.net.url.ApiHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The same socket service as [JavaWebSocket] (same URL, headers and query parameters), spoken
 * through OkHttp. A lost connection with reconnect enabled is reported as onReconnectFail, as
 * [JavaWebSocket] does with its retry limit.
 */
@Singleton
class OkHttpWebSocket @Inject constructor(
    private val webSocketManager: WebSocketManager,
    private val cookieProvider: CookieProvider,
) : WebSocketRepo {
    /**
     * Built on first use; the 30-second ping interval makes OkHttp fail a socket whose peer stops
     * answering, which then arrives in onFailure.
     */
    private val client by lazy { OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build() }
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val canReconnectMap = ConcurrentHashMap<String, Boolean>()

    override fun connect(listener: SocketEventListener) {
        val key = listener.key
        // Set before the socket work starts, so a drop is reported as onReconnectFail until
        // canReconnect or close turns this off.
        canReconnectMap[key] = true
        io {
            // An earlier socket for the key is dropped first; its later onClosed finds no matching
            // entry, so its listener hears onClosed, not onReconnectFail.
            sockets.remove(key)?.close(1000, null)
            val headers = cookieProvider.provideHeaders().toMutableMap()
            val queryParams = cookieProvider.provideQueryParams().toMutableMap()
            // A host override (the loopback stand-ins) takes the socket's path on that host.
            val server = ApiHolder.hostOverride?.let { it.replaceFirst("http", "ws") + WEBSOCKET_SERVER.substringAfter(".example/") } ?: WEBSOCKET_SERVER
            // Both maps are mutable copies, and headers is read again below, so the request
            // carries the headers as they stand after buildUrI returns.
            val url = webSocketManager.buildUrI(server, headers, queryParams)
            val request = Request.Builder().url(url).apply {
                headers.forEach { (name, value) -> header(name, value) }
            }.build()
            sockets[key] = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Logger.i(TAG, "socket onOpen")
                    main { listener.onConnectSuccess(webSocket) }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    handleMessage(text, listener, webSocket)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Logger.i(TAG, "socket onFailure: $t")
                    // Removes the entry only if it still holds this socket; the report does not
                    // depend on that, and with reconnect on it is onReconnectFail.
                    sockets.remove(key, webSocket)
                    main {
                        if (canReconnectMap[key] == true) {
                            listener.onReconnectFail()
                        } else {
                            listener.onFailure(webSocket, t, response)
                        }
                    }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Logger.i(TAG, "socket onClosed $code $reason")
                    // current is true only while this socket is still the key's live one; a socket
                    // already replaced or removed reports onClosed even with reconnect on.
                    val current = sockets.remove(key, webSocket)
                    main {
                        if (current && canReconnectMap[key] == true) {
                            listener.onReconnectFail()
                        } else {
                            listener.onClosed(webSocket, code, reason)
                        }
                    }
                }
            })
        }
    }

    override fun canReconnect(canReconnect: Boolean, socketKey: String?) {
        canReconnectMap[socketKey ?: "socket"] = canReconnect
    }

    override fun close(socketKey: String?) {
        // Turned off before closing, so the resulting onClosed reaches the listener as onClosed.
        // With no socket for the key, only the flag changes.
        canReconnectMap[socketKey ?: "socket"] = false
        sockets[socketKey ?: "socket"]?.close(1000, "manual close")
    }

    /**
     * False when the key has no socket; otherwise OkHttp's own result, which is false once the
     * socket is closing or has failed.
     */
    override fun send(message: String, socketKey: String?): Boolean {
        return sockets[socketKey ?: "socket"]?.send(message) ?: false
    }

    companion object {
        private const val TAG = "websocket"
    }
}
