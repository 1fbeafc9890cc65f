// Test helper: what the stand-in earphone's microphone hears, held as its recorder holds it (Opus frames of 20 ms; a call's two sides in LC3).
package standin

import com.mi.audio.lc3codec.LC3Encoder
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** 16 kHz PCM of [sentences]: a 500 Hz tone of each length (ms), each after [pauseMs] of silence, then [pauseMs] of silence. */
private fun tones(sentences: IntArray, pauseMs: Int) = (sentences.flatMap { ms ->
    List(pauseMs * 16) { 0.toShort() } + List(ms * 16) { (8000 * sin(2 * PI * 500 * it / 16000)).toInt().toShort() }
} + List(pauseMs * 16) { 0.toShort() }).toShortArray()

/**
 * The earphone hears [sentences]: a 500 Hz tone of each length (ms), each after [pauseMs] of silence, then silence. Its
 * recording holds them as 16 kHz Opus frames of 20 ms (40 bytes), and its codec report (config 86) says so: Opus, then
 * the ambient header: 16 kHz (little-endian), mono, 16 bit, 16000 bit/s, 20 ms (in 0.1 ms), 40-byte frames decoding to 640 bytes.
 */
fun EarphoneStandIn.speaks(vararg sentences: Int, pauseMs: Int = 400) {
    val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(16000); setUseVBR(false) }
    val pcm = tones(sentences, pauseMs)
    recording = (0 until pcm.size / 320).map { i -> ByteArray(40).also { encoder.encode(pcm, i * 320, 320, it, 0, 40) } }
    setConfig(86, ByteBuffer.allocate(30).put(2).putInt(0).put(0).put("OPUS1.00".toByteArray())
        .put(byteArrayOf(0x80.toByte(), 0x3E, 0, 0)).putShort(1).putShort(16).putShort(16000).putShort(200).putShort(40).putShort(640).array())
}

/**
 * A call in two-way translation: the wearer says [mine] (ms of tone after [pauseMs]), the other side, after [theirsAfterMs]
 * of silence, says [theirs]. Each side is 16 kHz LC3 of 10 ms frames (40 bytes), two frames a packet; its record
 * header (config 119) says so: LC3, 16 kHz, mono, 16 bit, 32000 bit/s, 10 ms (in 0.1 ms), 40-byte frames decoding to 320 bytes.
 */
fun EarphoneStandIn.speaksOnCall(mine: Int, theirs: Int, theirsAfterMs: Int, pauseMs: Int = 800) {
    val up = tones(intArrayOf(mine), pauseMs)
    val down = tones(intArrayOf(theirs), pauseMs).let { ShortArray(theirsAfterMs * 16) + it }
    val (upFrames, downFrames) = listOf(up.copyOf(maxOf(up.size, down.size)), down.copyOf(maxOf(up.size, down.size)))
        .map { side ->
            val pcm = ByteBuffer.allocate(side.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { asShortBuffer().put(side) }.array()
            val lc3 = LC3Encoder(40, 10000, 16000, 320).apply { initEncoder() }.encodeBytes(pcm, pcm.size)
            (lc3.indices step 80).map { lc3.copyOfRange(it, minOf(it + 80, lc3.size)) }
        }
    call = upFrames to downFrames
    setConfig(119, ByteBuffer.allocate(22).put(1).putInt(0).put(0).putInt(16000).putShort(1).putShort(16).putShort(32000)
        .putShort(100).putShort(40).putShort(320).array())
}
