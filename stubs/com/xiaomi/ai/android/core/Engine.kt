// Stand-in for the speech SDK engine: events go as JSON text frames and audio as MessageProto packets over a websocket to the server named by the system property aivs.server_url; instructions and TTS audio come back to the registered capabilities.
package com.xiaomi.ai.android.core

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import com.google.protobuf.ByteString
import com.xiaomi.ai.android.capability.Capability
import com.xiaomi.ai.android.capability.ConnectionCapability
import com.xiaomi.ai.android.capability.ErrorCapability
import com.xiaomi.ai.android.capability.InstructionCapability
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability
import com.xiaomi.ai.android.utils.HashUtils
import com.xiaomi.ai.android.utils.HttpClientProvider
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.ServerEvent
import com.xiaomi.ai.core.AivsConfig
import com.xiaomi.ai.core.MessageProto
import com.xiaomi.ai.error.AivsError
import com.xiaomi.ai.log.Logger
import com.xiaomi.ai.log.LoggerHooker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString as OkByteString
import okio.ByteString.Companion.toByteString

/**
 * Opens one websocket in start, which blocks on a latch until the open or failure callback fires
 * and keeps the socket only if the open callback ran, so postEvent, postData and postRawData
 * return false until then. Incoming text is parsed as an instruction. A Speak records its dialog
 * id, and binary packets for that id go to the speech synthesizer capabilities until an empty
 * audio packet ends playback. Interrupt adds the running recognition and speech dialog ids to a
 * set, and later instructions for those ids are dropped. Callbacks from a released or replaced
 * socket are ignored by comparing it with the current one.
 */
class Engine private constructor(
    private val context: Context,
    private val config: AivsConfig,
    private val clientInfo: Settings.ClientInfo,
    private val engineMode: Int
) {
    companion object {
        private const val TAG = "Engine"
        const val SERVER_URL_KEY = "aivs.server_url"
        const val ERROR_CONNECTION = 500

        @JvmStatic
        fun create(context: Context, config: AivsConfig, clientInfo: Settings.ClientInfo, engineMode: Int) =
            Engine(context, config, clientInfo, engineMode)

        @JvmStatic
        fun create(context: Context, config: AivsConfig, clientInfo: Settings.ClientInfo, engineMode: Int, hooker: LoggerHooker?) =
            Engine(context, config, clientInfo, engineMode).also { it.setLoggerHooker(hooker) }
    }

    private val capabilities = CopyOnWriteArrayList<Capability>()
    private val interrupted = HashSet<String>()

    @Volatile
    private var socket: WebSocket? = null

    @Volatile
    private var recognizeDialogId: String? = null

    @Volatile
    private var ttsDialogId: String? = null

    val authorization: String
        get() {
            val clientId = config.getString("auth.client_id")
            val apiKey = config.getString("auth.anonymous.api_key")
            val sign = HashUtils.digest("MD5", (clientId + apiKey + config.getString("auth.anonymous.sign_secret")).toByteArray())
            return "AP-ANONYMOUS-V1 client_id:$clientId,api_key:$apiKey,sign:$sign"
        }

    private fun serverUrl(): String = System.getProperty(SERVER_URL_KEY)?.takeIf { it.isNotEmpty() }
        ?: if (config.getInt("aivs.env") == 0) "wss://speech.example/websocket" else "wss://speech-preview.example/websocket"

    fun setLoggerHooker(hooker: LoggerHooker?) {
        Logger.hooker = hooker
    }

    fun registerCapability(capability: Capability) {
        capabilities.add(capability)
    }

    private inline fun <reified T : Capability> each(action: (T) -> Unit) =
        capabilities.filterIsInstance<T>().forEach(action)

    /**
     * Connects and waits for the server to accept, at most the connection timeout.
     */
    @Synchronized
    fun start(): Boolean {
        if (socket != null) return true
        val opened = CountDownLatch(1)
        var ok = false
        val client = HttpClientProvider.getInstance().newClientBuilder()
            .pingInterval(config.getInt("connection.ping_interval", 5).toLong(), TimeUnit.SECONDS).build()
        val request = Request.Builder().url(serverUrl())
            .header("Authorization", authorization)
            .header("User-Agent", config.getString("connection.user_agent"))
            .header("Client-Info", APIUtils.toJsonString(clientInfo))
            .build()
        val ws = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                ok = true
                opened.countDown()
                each<ConnectionCapability> { it.onConnected() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) = onInstruction(text)

            override fun onMessage(webSocket: WebSocket, bytes: OkByteString) = onAudio(bytes.toByteArray())

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onLost(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Logger.error(TAG, "connection failed: $t")
                opened.countDown()
                if (socket === webSocket) {
                    each<ErrorCapability> { it.onError(AivsError(recognizeDialogId, ERROR_CONNECTION, t.toString())) }
                }
                onLost(webSocket)
            }
        })
        opened.await(config.getInt("asr.recv_timeout", 10).coerceAtMost(10).toLong(), TimeUnit.SECONDS)
        if (!ok) {
            ws.cancel()
            return false
        }
        socket = ws
        return true
    }

    private fun onLost(webSocket: WebSocket) {
        if (socket === webSocket) {
            socket = null
            each<ConnectionCapability> { it.onDisconnected() }
        }
    }

    fun release() {
        socket?.close(1000, "release")
        socket = null
    }

    /**
     * Drops whatever the server still sends for the running dialogs.
     */
    fun interrupt() {
        synchronized(interrupted) {
            recognizeDialogId?.let { interrupted.add(it) }
            ttsDialogId?.let { interrupted.add(it) }
        }
        recognizeDialogId = null
        ttsDialogId?.let { id -> each<SpeechSynthesizerCapability> { it.onPlayFinish(id) } }
        ttsDialogId = null
    }

    private fun isInterrupted(dialogId: String?) = dialogId != null && synchronized(interrupted) { dialogId in interrupted }

    fun postEvent(event: Event<*>): Boolean {
        val ws = socket ?: return false
        if (event.payload is SpeechRecognizer.Recognize || event.payload is SpeechRecognizer.DuplexRecognizeStarted) {
            recognizeDialogId = event.id
        }
        return ws.send(APIUtils.toJsonString(event))
    }

    /**
     * Forgets the dialogs of the signed-in user (the running and the interrupted ones).
     */
    fun clearUserData() {
        synchronized(interrupted) { interrupted.clear() }
        recognizeDialogId = null
        ttsDialogId = null
    }

    /**
     * The given slice of the buffer as audio of the running recognition.
     */
    fun postData(data: ByteArray, offset: Int, length: Int, isLast: Boolean): Boolean =
        postData(data.copyOfRange(offset, offset + length), isLast)

    /**
     * Raw binary data (such as a packed image chunk), sent as one binary frame.
     */
    fun postRawData(data: ByteArray, offset: Int, length: Int): Boolean =
        socket?.send(data.copyOfRange(offset, offset + length).toByteString()) ?: false

    /**
     * Audio of the running recognition; a null buffer sends nothing.
     */
    fun postData(data: ByteArray?, isLast: Boolean): Boolean {
        val ws = socket ?: return false
        var sent = true
        if (data != null) {
            val packet = MessageProto.Packet.newBuilder().setPacketType(MessageProto.PacketType.AUDIO_DATA)
                .setPayload(ByteString.copyFrom(data)).build()
            sent = ws.send(packet.toByteArray().toByteString())
        }
        if (isLast) {
            each<ConnectionCapability> { it.onLastPackageSend(recognizeDialogId) }
        }
        return sent
    }

    private fun onInstruction(text: String) {
        val node: JsonNode = APIUtils.fromJsonString(text)
        val header = node.path("header")
        val dialogId = header.path("dialog_id").asText(null)
        if (isInterrupted(dialogId)) return
        if (header.path("namespace").asText() == "System" && header.path("name").asText() == "Error") {
            val payload = node.path("payload")
            each<ErrorCapability> { it.onError(AivsError(dialogId, payload.path("code").asInt(), payload.path("message").asText())) }
            each<ErrorCapability> { it.process(ServerEvent("System.Error", payload.toString())) }
            return
        }
        val instruction = APIUtils.readInstruction(node)
        if (instruction.payload is SpeechSynthesizer.Speak && dialogId != null) {
            ttsDialogId = dialogId
            val rate = config.getInt("tts.sample_rate", 16000)
            each<SpeechSynthesizerCapability> { it.onPlayStart(dialogId, rate); it.onPlayStart(rate, dialogId) }
        }
        capabilities.filterIsInstance<InstructionCapability>().firstOrNull { it.process(instruction) }
    }

    /**
     * TTS audio of the last Speak; an empty packet ends it.
     */
    private fun onAudio(bytes: ByteArray) {
        val packet = MessageProto.Packet.parseFrom(bytes)
        val dialogId = ttsDialogId ?: return
        if (packet.packetType != MessageProto.PacketType.AUDIO_DATA) return
        if (packet.payload.isEmpty) {
            ttsDialogId = null
            each<SpeechSynthesizerCapability> { it.onPlayFinish(dialogId) }
        } else {
            val data = packet.payload.toByteArray()
            each<SpeechSynthesizerCapability> { it.onBuffer(dialogId, data); it.onPcmData(data) }
        }
    }
}
