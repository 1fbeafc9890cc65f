package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64

/**
 * Stand-in for the live speech socket on loopback (at the settings services' port). Each audio frame (base64 16 kHz
 * PCM) is answered with the sentence so far, which tells the span of audio heard, and, when a language pair is
 * asked for, that text tagged with the target language as its translation. Half a second of audio, or the stop
 * frame, ends a sentence (a stop frame after a finished sentence gets no answer); a translated sentence's speech is then offered as a WAV of that length, served over HTTP.
 */
class LiveSpeechServer : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), settingsPort)) {
    /** Every frame received, as JSON. */
    val frames: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()
    /** The speech files fetched, by path. */
    val fetched: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val speech = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var heard = 0
    private var sentenceStart = 0
    private var seq = 0
    private val started = java.util.concurrent.CountDownLatch(1)

    init {
        isReuseAddr = true
        speech.createContext("/tts/") { ex ->
            synchronized(fetched) { fetched += ex.requestURI.path }
            val wav = wav(ex.requestURI.path.substringAfterLast('/').substringBefore('.').split('-').let { it[1].toInt() - it[0].toInt() })
            ex.sendResponseHeaders(200, wav.size.toLong())
            ex.responseBody.use { it.write(wav) }
        }
        speech.start()
        start()
        check(started.await(30, java.util.concurrent.TimeUnit.SECONDS)) { "the live speech stand-in could not listen on $settingsPort" }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val frame = JsonParser.parseString(message).asJsonObject
        synchronized(frames) { frames += frame }
        val header = frame["data"].asJsonObject["header"].asJsonObject
        val status = header["status"].asInt
        val audio = Base64.getDecoder().decode(frame["data"].asJsonObject["payload"].asJsonObject["audio"].asJsonObject["audio"].asString)
        if (status != 2) heard += audio.size / 32
        if (heard == sentenceStart) return // nothing new heard: nothing to say
        val final = status == 2 || heard - sentenceStart >= 500
        val text = "audio $sentenceStart-$heard ms"
        val target = header["translate"]?.asString?.takeLast(5)
        val result = JsonObject().apply {
            add("header", JsonObject().apply {
                addProperty("traceId", frame["msg_trace_id"].asString); addProperty("code", 0); addProperty("message", "ok")
                addProperty("sid", "live"); addProperty("status", status)
            })
            add("payload", JsonObject().apply {
                add("result", JsonParser.parseString("""{"sentence":"$text","bg":$sentenceStart,"ed":$heard,"final":$final,
                    "finalBg":$sentenceStart,"translate":"${target?.let { "[$it] $text" } ?: ""}","ws":[]}"""))
            })
        }
        conn.send(envelope(1, result))
        if (final && target != null) {
            val name = "$sentenceStart-$heard.wav"
            conn.send(envelope(2, JsonObject().apply {
                addProperty("url", "http://127.0.0.1:${speech.address.port}/tts/$name"); addProperty("objec_name", name)
            }))
        }
        if (final) sentenceStart = heard
    }

    private fun envelope(type: Int, result: JsonObject) = JsonObject().apply {
        addProperty("msg_type", type); addProperty("msg_seq_number", seq++); addProperty("result", result.toString())
    }.toString()

    /** [ms] of silence as a 16 kHz mono 16-bit WAV. */
    private fun wav(ms: Int): ByteArray {
        val data = ms * 32
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(data).array()
        return ByteArrayOutputStream().apply { write(head); write(ByteArray(data)) }.toByteArray()
    }

    /** Drops every open socket, as a lost network would. */
    fun dropAll() = connections.forEach { it.closeConnection(1006, "dropped") }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() = started.countDown()

    // the library's stop can meet its own selector already closed by its thread: the server is down then
    override fun stop(timeout: Int, closeMessage: String) {
        try {
            super.stop(timeout, closeMessage)
        } catch (e: java.nio.channels.ClosedSelectorException) {
        }
    }

    fun shutdown() {
        speech.stop(0)
        stop()
    }
}
