/*
 * Runs a small websocket server on a loopback port the system picks. A daemon thread accepts
 * connections and gives each its own daemon thread, which answers the HTTP upgrade, then reads and
 * unmasks the client's frames. Text payloads are queued in messages for the test to read. A close
 * frame is echoed before the socket closes, and that echo is the only frame the server ever sends.
 */
package standin

import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Stand-in for the speech service's websocket on loopback (RFC 6455, text frames): takes the upgrade,
 * queues each text frame a client sends and answers a close.
 */
class SpeechSocket : AutoCloseable {
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    /** Text frames received, in order. */
    val messages = LinkedBlockingQueue<String>()

    /** Base URL whose host the app's socket goes to (as ApiHolder.hostOverride). */
    val url: String get() = "http://127.0.0.1:${server.localPort}/"

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // Once close() shuts the server socket, accept throws; runCatching turns that into
                // null, and the loop ends.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) = runCatching {
        val input = DataInputStream(socket.getInputStream().buffered())
        // Reads header lines up to the blank line that ends the request. A request with no
        // Sec-WebSocket-Key throws at first, and runCatching ends serve for that connection.
        val head = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        val key = head.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(":").trim()
        // The handshake answer is the Base64 of SHA-1 over the client's key joined with the fixed
        // RFC 6455 GUID.
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
            "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        while (true) {
            val b0 = input.readUnsignedByte()
            val b1 = input.readUnsignedByte()
            var length = (b1 and 0x7f).toLong()
            // A 7-bit length of 126 means a 16-bit length follows, and 127 means a 64-bit one.
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            // Client frames are masked under RFC 6455, so four mask bytes are always read and the
            // mask bit in b1 is not checked.
            val mask = ByteArray(4).also { input.readFully(it) }
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            // The opcode is the low nibble of b0. Frames with other opcodes, such as ping or
            // continuation, are read and dropped.
            when (b0 and 0x0f) {
                1 -> messages.put(payload.decodeToString())
                // 0x88 is FIN plus the close opcode, and it echoes the client's status payload
                // back.
                8 -> { send(socket, 0x88, payload); socket.close(); return@runCatching }
            }
        }
    }

    private fun send(socket: Socket, opcode: Int, payload: ByteArray) = synchronized(socket) {
        // Server frames go out unmasked. Payloads under 126 bytes fit in the second byte; longer
        // ones use the 126 marker and a 16-bit big-endian length.
        val header = if (payload.size < 126) byteArrayOf(opcode.toByte(), payload.size.toByte())
        else byteArrayOf(opcode.toByte(), 126, (payload.size shr 8).toByte(), payload.size.toByte())
        socket.getOutputStream().apply { write(header + payload); flush() }
    }

    override fun close() = server.close()
}
