// Stand-in for the native Opus library (aivsopus) behind OpusManager's stream calls: decodes each written packet with Concentus (16 kHz mono).
package standin

import com.xiaomi.aivsbluetoothsdk.voice.OpusManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@Implements(OpusManager::class)
class ShadowOpusManager {
    @RealObject
    private lateinit var real: OpusManager
    private val packets = LinkedBlockingQueue<ByteArray>()
    private val decoder = io.github.jaredmdobson.concentus.OpusDecoder(16000, 1)

    @Volatile
    private var decoding = false

    @Implementation
    protected fun initNativeID(): Boolean = true

    @Implementation
    protected fun saveAudioSteam(data: ByteArray) {
        packets.put(data)
    }

    /** 1 decodes queued packets until 0 is given (from another thread); each packet's PCM goes back with its byte count. */
    @Implementation
    protected fun decodeAudioStream(op: Int) {
        decoding = op == 1
        while (decoding || packets.isNotEmpty()) {
            val packet = packets.poll(20, TimeUnit.MILLISECONDS) ?: continue
            val pcm = ByteArray(960 * 2)
            val samples = decoder.decode(packet, 0, packet.size, pcm, 0, 960, false)
            real.onDecodeStreamReceive(samples * 2, pcm.copyOf(samples * 2))
        }
    }
}
