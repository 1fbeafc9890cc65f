package audio.codec

import android.app.Application
import callback.CodecListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The native codec libraries are absent: in the instrumented voice package their loads and calls do nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.xiaomi.aivsbluetoothsdk.voice"])
class CodecManagerTest {
    private val states = mutableListOf<CodecState>()
    private val audio = mutableListOf<Pair<Int, ByteArray>>()
    private var done = CountDownLatch(2)

    private val codecListener = object : CodecListener {
        override fun onAudioData(channelId: Int, data: ByteArray) { audio += channelId to data }
        override fun onEncodeFile(state: CodecState) { states += state; done.countDown() }
        override fun onDecodeFile(state: CodecState) { states += state; done.countDown() }
        override fun onStreamDecode(state: CodecState) { states += state }
    }

    @Test
    fun decodedStreamReachesListenerAndFileJobsReportTheirStates() {
        val manager = CodecManager().apply { setListener(codecListener); setCodecType(1) }
        // The Opus engine hands decoded stream output to the manager that created it.
        manager.opusManager.onDecodeStreamReceive(3, byteArrayOf(1, 2))
        assertEquals(3, audio.single().first)
        assertArrayEquals(byteArrayOf(1, 2), audio.single().second)

        manager.decodeFileAsync("/no/such/file.opus", "/tmp/out.pcm")
        done.await(5, TimeUnit.SECONDS)
        assertEquals(listOf(1, -1), states.map { it.state })
        assertEquals(60930, states[1].errCode)

        states.clear(); done = CountDownLatch(1)
        manager.encodeFileAsync("", "/tmp/out.opus")
        done.await(5, TimeUnit.SECONDS)
        assertEquals(60929, states.single().errCode)

        manager.setCodecType(7)
        assertEquals(60929, manager.encodeFile("a", "b"))

        // Frames fed before encoding is enabled are refused.
        states.clear()
        manager.feedAudio(byteArrayOf(0))
        assertEquals(60931, states.single().errCode)
        manager.release()
    }
}
