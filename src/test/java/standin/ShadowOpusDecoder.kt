// Stand-in for the native Opus library (jni_byopus) behind com.meldenix.opus.OpusDecoder: decodes with the pure-Java Concentus decoder.
package standin

import com.meldenix.opus.OpusDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(OpusDecoder::class)
class ShadowOpusDecoder {
    private val decoders = mutableMapOf<Int, io.github.jaredmdobson.concentus.OpusDecoder>()

    @Implementation
    protected fun createDecoder(sampleRateInHz: Int, channel: Int): Int {
        decoders[decoders.size] = io.github.jaredmdobson.concentus.OpusDecoder(sampleRateInHz, channel)
        return decoders.size - 1
    }

    @Implementation
    protected fun decode(decoderId: Int, input: ByteArray, inputLength: Int, frameSize: Int, output: ByteArray, outputLength: Int): Int {
        val decoder = decoders[decoderId] ?: return -1
        return if (decoder.decode(input, 0, inputLength, output, 0, frameSize, false) == frameSize) 0 else -1
    }

    @Implementation
    protected fun destroyDecoder(decoderId: Int) {
        decoders.remove(decoderId)
    }

    companion object {
        /** The class loads the native library in its static block; here there is none to load. */
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {}
    }
}
