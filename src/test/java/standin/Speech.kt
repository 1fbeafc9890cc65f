// Test helper: what the stand-in earphone's microphone hears, held as its recorder holds it (Opus frames of 20 ms).
package standin

import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.nio.ByteBuffer
import kotlin.math.PI
import kotlin.math.sin

/**
 * The earphone hears [sentences]: a 500 Hz tone of each length (ms), each after [pauseMs] of silence, then silence. Its
 * recording holds them as 16 kHz Opus frames of 20 ms (40 bytes), and its codec report (config 86) says so: Opus, then
 * the ambient header: 16 kHz (little-endian), mono, 16 bit, 16000 bit/s, 20 ms (in 0.1 ms), 40-byte frames decoding to 640 bytes.
 */
fun EarphoneStandIn.speaks(vararg sentences: Int, pauseMs: Int = 400) {
    val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(16000); setUseVBR(false) }
    val pcm = (sentences.flatMap { ms ->
        List(pauseMs * 16) { 0.toShort() } + List(ms * 16) { (8000 * sin(2 * PI * 500 * it / 16000)).toInt().toShort() }
    } + List(pauseMs * 16) { 0.toShort() }).toShortArray()
    recording = (0 until pcm.size / 320).map { i -> ByteArray(40).also { encoder.encode(pcm, i * 320, 320, it, 0, 40) } }
    setConfig(86, ByteBuffer.allocate(30).put(2).putInt(0).put(0).put("OPUS1.00".toByteArray())
        .put(byteArrayOf(0x80.toByte(), 0x3E, 0, 0)).putShort(1).putShort(16).putShort(16000).putShort(200).putShort(40).putShort(640).array())
}
