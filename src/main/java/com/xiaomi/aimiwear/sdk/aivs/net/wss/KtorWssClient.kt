/*
 * Keeps one websocket session at a time on a Ktor client that uses OkHttp, and reports connection
 * changes to a WebsocketEvents listener. connect closes any current session, then opens a new one
 * on an IO coroutine scope. It swaps the new session into the shared session field under a lock,
 * starts the MP3 codec and collects incoming frames through WssFrameCollector. disconnect and
 * release close the current session and stop the codec, and send writes text frames to whichever
 * session is current.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.wss

import com.xiaomi.aimiwear.sdk.aivs.player.codec.Mp3Codec
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.url
import io.ktor.serialization.kotlinx.json.json
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow

class KtorWssClient(private val listener: WebsocketEvents) {
    private var session: WebSocketSession? = null
    /**
     * SupervisorJob keeps one failed coroutine on this scope from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Only logs failures that escape a coroutine; errors inside connect's try block are caught
     * there and reported as disconnects instead.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            aiLogE(this@KtorWssClient ,"WebSocketClient", "Coroutine exception", exception)
        }
    }
    private val audioCodec = Mp3Codec()

    private val client = HttpClient(OkHttp) {
        install(WebSockets)
        install(Logging)
        install(ContentNegotiation) { json() }
        engine {
            config {
                // OkHttp pings every 15 seconds, and a missing pong fails the connection.
                pingInterval(15000, TimeUnit.MILLISECONDS)
            }
        }
    }

    interface WebsocketEvents {
        fun onWssConnected(dialogId: String)
        fun onWssDisconnected(dialogId: String?, reason: String?)
        fun onWssReceive(dialogId: String, data: ByteArray)
    }

    /**
     * Returns as soon as the coroutine is launched, so callers learn the result only through the
     * listener. An empty url returns without touching the old session.
     */
    suspend fun connect(dialogId: String, url: String) {
        if (url.isEmpty()) {
            return
        }
        // With a session open, this closes it and reports onWssDisconnected with a null reason
        // before the new connection starts.
        disconnect(dialogId)

        scope.launch(exceptionHandler) {
            try {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Connecting to websocket at $url...")
                val newSession = client.webSocketSession { url(url) }
                // The swap runs under the lock so that a session stored by an overlapping connect
                // is closed rather than dropped.
                val previous = synchronized(this@KtorWssClient) {
                    val old = session
                    session = newSession
                    old
                }
                runCatching { previous?.close() }
                listener.onWssConnected(dialogId)
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Connected to websocket at $url")
                audioCodec.start()
                // 监听消息（协程 Flow）
                newSession.incoming
                    ?.receiveAsFlow()
                    ?.filterNotNull()
                    ?.collect(WssFrameCollector(this@KtorWssClient, this, dialogId))
            } catch (e: Throwable) {
                // Catches failures from both the handshake and frame collection. If the incoming
                // stream ends normally, nothing reaches this block and no disconnect is reported.
                aiLogE(this ,"WebSocketClient", "Connection error", e)
                listener.onWssDisconnected(dialogId, e.message ?: "Unknown error")
            }
        }
    }

    suspend fun disconnect(
        dialogId: String? = null,
        reason: String? = null
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Closing websocket session:$dialogId,$reason")
        val current = session
        // With no open session, nothing happens and the listener is not called.
        if (current != null) {
            current.close()
            session = null
            audioCodec.stop()
            listener.onWssDisconnected(dialogId, reason)
        }
    }

    fun release() {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "release")
        // release is not a suspend function, so the disconnect runs on the scope instead.
        scope.launch(exceptionHandler) {
            disconnect()
        }
    }

    suspend fun send(message: String) {
        // With no session this is skipped, but the message is still logged as sent.
        session?.send(Frame.Text(message))
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Sent message: $message")
    }

    companion object {
        private const val TAG = "WebSocketClient"
    }
}
