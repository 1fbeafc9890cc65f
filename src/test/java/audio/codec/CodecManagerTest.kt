/*
 * Drives CodecManager only through its listener. File decode and encode jobs report states to
 * onDecodeFile and onEncodeFile, which count down the latch. A frame fed before encoding is
 * enabled is refused with an error state. An Opus packet encoded here with Concentus comes back as
 * PCM through onAudioData. Stream states are collected too, but they never release the latch.
 */
package audio.codec

import callback.CodecListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The native codec libraries are absent: in the instrumented voice package (robolectric.properties) their loads do nothing, and Opus streams decode with Concentus. */
@RunWith(RobolectricTestRunner::class)
class CodecManagerTest {
    private val states = mutableListOf<CodecState>()
    /**
     * This starts at two because decoding a missing file reports two states; it is replaced before
     * each later wait.
     */
    private var done = CountDownLatch(2)

    private val codecListener = object : CodecListener {
        override fun onAudioData(channelId: Int, data: ByteArray) {}
        override fun onEncodeFile(state: CodecState) { states += state; done.countDown() }
        override fun onDecodeFile(state: CodecState) { states += state; done.countDown() }
        override fun onStreamDecode(state: CodecState) { states += state }
    }

    @Test
    fun fileJobsReportTheirStatesAndEarlyFramesAreRefused() {
        val manager = CodecManager().apply { setListener(codecListener); setCodecType(1) }
        manager.decodeFileAsync("/no/such/file.opus", "/tmp/out.pcm")
        done.await(30, TimeUnit.SECONDS)
        // A missing input first reports state 1, then state -1, which carries the error code.
        assertEquals(listOf(1, -1), states.map { it.state })
        assertEquals(60930, states[1].errCode)

        states.clear(); done = CountDownLatch(1)
        // An empty source path fails with a single state, which is why the latch was reset to one.
        manager.encodeFileAsync("", "/tmp/out.opus")
        done.await(30, TimeUnit.SECONDS)
        assertEquals(60929, states.single().errCode)

        manager.setCodecType(7)
        assertEquals(60929, manager.encodeFile("a", "b"))

        // Frames fed before encoding is enabled are refused.
        states.clear()
        // Encoding has not been enabled yet. The refusal is checked with no wait, so it must be
        // reported before feedAudio returns.
        manager.feedAudio(byteArrayOf(0))
        assertEquals(60931, states.single().errCode)
        manager.release()
    }

    @Test
    fun opusStreamFedToTheManagerComesBackAsPcm() {
        val decoded = CountDownLatch(1)
        val finished = CountDownLatch(1)
        var pcm = ByteArray(0)
        val manager = CodecManager().apply {
            setCodecType(1)
            setListener(object : CodecListener {
                override fun onAudioData(channelId: Int, data: ByteArray) { pcm = data; decoded.countDown() }
                override fun onEncodeFile(state: CodecState) {}
                override fun onDecodeFile(state: CodecState) {}
                override fun onStreamDecode(state: CodecState) { if (state.state == 2) finished.countDown() }
            })
        }
        // This is 320 samples of a 440 Hz tone at amplitude 8000: one 20 ms frame at 16 kHz mono
        // (320 / 16000 = 0.02 s), a frame length the encoder accepts.
        val tone = ShortArray(320) { (8000 * Math.sin(it * 2 * Math.PI * 440 / 16000)).toInt().toShort() }
        val buffer = ByteArray(400)
        // encode returns the packet's byte count, so copyOf trims the 400-byte buffer to just the
        // Opus packet.
        val packet = buffer.copyOf(OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).encode(tone, 0, 320, buffer, 0, 400))

        manager.setEncodingEnabled(1)
        manager.feedAudio(packet)
        assertTrue(decoded.await(30, TimeUnit.SECONDS))
        // 320 decoded 16-bit samples make 640 bytes. Read little-endian, a peak above 1000 shows
        // the tone came through rather than silence.
        assertEquals(640, pcm.size)
        val samples = ShortArray(320).also { ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
        assertTrue(samples.maxOf { Math.abs(it.toInt()) } > 1000)
        // Turning encoding off ends the stream, which the manager reports as state 2.
        manager.setEncodingEnabled(0)
        assertTrue(finished.await(30, TimeUnit.SECONDS))
    }
}
