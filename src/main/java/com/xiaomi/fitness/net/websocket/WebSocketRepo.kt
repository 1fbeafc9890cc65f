/*
 * Defines a websocket transport that connects, sends and closes by an optional socket key and can
 * switch reconnecting on or off. The default handleMessage parses each incoming text frame on the
 * main thread and passes the listener a BaseSocketResponseData together with the socket it came
 * from.
 */
package com.xiaomi.fitness.net.websocket

import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import com.xiaomi.fitness.common.repository.SocketEventListener
import okhttp3.WebSocket
import org.json.JSONObject

interface WebSocketRepo {

    fun connect(listener: SocketEventListener)

    fun canReconnect(canReconnect: Boolean, socketKey: String? = null)

    fun close(socketKey: String? = null)

    fun handleMessage(
        text: String, listener: SocketEventListener, webSocket: WebSocket?,
    ) {
        main {
            try {
                // Fallback used when msg_type, msg_seq_number or result is missing: type and
                // sequence are -1 and the result is null.
                val response = BaseSocketResponseData(-1, -1, null)
                val jsonObject = JSONObject(text)
                val dataObj = if (jsonObject.has("msg_type") && jsonObject.has("msg_seq_number") && jsonObject.has(
                        "result"
                    )
                ) {
                    BaseSocketResponseData(
                        jsonObject.getInt("msg_type"), jsonObject.getInt("msg_seq_number"),
                        jsonObject.getString("result")
                    )
                } else response
                listener.onMessage(webSocket, dataObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun send(message: String, socketKey: String? = null): Boolean
}
