/*
 * Wraps WebSocketManager as a WebSocketRepo, keeping per-socket state in maps keyed by each
 * listener's key. connect stores the listener, resets that key's state and hands the manager an
 * adapter that logs events and forwards them to the listener, mostly inside the main helper. While
 * a key's reconnect flag is true, errors and closes go to attemptReconnect; otherwise they reach
 * the listener's onFailure or onClosed. close and canReconnect set that flag, and methods taking a
 * nullable key fall back to "socket".
 */
package com.xiaomi.fitness.net.websocket.impl

import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.net.websocket.WebSocketListener
import com.xiaomi.fitness.net.websocket.WebSocketManager
import com.xiaomi.fitness.net.websocket.WebSocketRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay

@Injectable
@Singleton
class JavaWebSocket @Inject constructor() : WebSocketRepo {
    @Inject
    lateinit var webSocketManager: WebSocketManager

    private val listenerMap: MutableMap<String, SocketEventListener> = mutableMapOf()
    /**
     * Set true by connect and false by close, or either way by canReconnect; it picks between
     * reconnecting and passing the event to the listener.
     */
    private val mCanReConnectMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Guard so a second error or close for the same key does not start another reconnect while one
     * is still waiting out retryDelay.
     */
    private val isReconnectingMap = mutableMapOf<String, Boolean>()
    /**
     * With this at 0, a count of 0 is not below it, so attemptReconnect takes the else branch and
     * calls onReconnectFail on its first call.
     */
    private var MAX_RETRY_COUNT = 0
    private val retryCountMap = mutableMapOf<String, Int>()

    /**
     * Milliseconds the reconnect block waits after calling connect before clearing the guard for
     * the key.
     */
    private var retryDelay = 5000L

    // Reconnects the socket for the given key unless a reconnect is already running;
    // gives up via onReconnectFail once MAX_RETRY_COUNT is reached.
    fun attemptReconnect(key: String, onReconnectFail: () -> Unit) {
        if (isReconnectingMap[key] == true) return
        isReconnectingMap[key] = true
        var mReconnectCount = retryCountMap[key] ?: 0
        if (mReconnectCount < MAX_RETRY_COUNT) {
            ++mReconnectCount
            main {
                listenerMap[key]?.let {
                    Logger.i(TAG, "第${mReconnectCount}次，尝试重新连接 WebSocket...")
                    connect(it)
                    // delay is a suspend call, so the block passed to main runs as a coroutine and
                    // holds the guard until the wait ends.
                    delay(retryDelay)
                    isReconnectingMap[key] = false
                }
            }
        } else if (mReconnectCount >= MAX_RETRY_COUNT) {
            // 停止重连
            Logger.i(TAG, "达到最大重连次数，停止重连")
            onReconnectFail()
        }
    }

    companion object {
        private const val TAG = "websocket"
    }

    override fun connect(listener: SocketEventListener) {
        val socketKey = listener.key
        // A later connect with the same key replaces the stored listener, so a reconnect reuses
        // the newest one.
        listenerMap.put(socketKey, listener)
        mCanReConnectMap[socketKey] = true
        isReconnectingMap[socketKey] = false
        retryCountMap[socketKey] = 0
        webSocketManager.startConnect(object : WebSocketListener {
            override val key: String
                get() = listener.key

            override fun onOpen() {
                Logger.i(TAG, "socket onConnectSuccess")
                // A successful open clears the guard and the retry count, so a later failure
                // starts counting again from zero.
                isReconnectingMap[socketKey] = false
                retryCountMap[socketKey] = 0
                main {
                    listener.onConnectSuccess(null)
                }
            }

            override fun onMessage(message: String?) {
                // A null message is passed on as an empty string.
                handleMessage(message.orEmpty(), listener, null)
            }

            override fun onError(ex: Exception?) {
                Logger.i(TAG, "socket onFailure: $ex")
                if (mCanReConnectMap[socketKey] == true) {
                    attemptReconnect(socketKey) {
                        listener.onReconnectFail()
                    }
                } else {
                    main {
                        listener.onFailure(null, Throwable(ex), null)
                    }
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                Logger.i(TAG, "socket onClosed $code $reason $remote")
                if (mCanReConnectMap[socketKey] == true) {
                    attemptReconnect(socketKey) {
                        listener.onReconnectFail()
                    }
                } else {
                    main {
                        listener.onClosed(null, code, reason.orEmpty())
                    }
                }
            }

        })
    }

    override fun send(message: String, socketKey: String?): Boolean {
        return webSocketManager.send(message, socketKey ?: "socket")
    }

    override fun close(socketKey: String?) {
        Logger.i(TAG, "manual close")
        // Clearing the flag before closing sends the resulting onClose to listener.onClosed
        // instead of attemptReconnect.
        mCanReConnectMap[socketKey ?: "socket"] = false
        webSocketManager.close(socketKey ?: "socket")
    }

    override fun canReconnect(reconnect: Boolean, socketKey: String?) {
        mCanReConnectMap[socketKey ?: "socket"] = reconnect
    }

}
