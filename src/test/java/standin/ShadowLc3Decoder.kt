// Stand-in for the LC3 codec's native library (lc3codec) behind com.mi.audio.lc3codec.LC3Decoder: decodes with the system's liblc3 (Debian liblc3-0) through JNA.
package standin

import com.mi.audio.lc3codec.LC3Decoder
import com.sun.jna.Library
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The calls of liblc3 used here (PCM format 0: signed 16 bit). */
interface Lc3 : Library {
    fun lc3_decoder_size(dtUs: Int, srHz: Int): Int
    fun lc3_setup_decoder(dtUs: Int, srHz: Int, srPcmHz: Int, mem: Pointer): Pointer
    fun lc3_decode(decoder: Pointer, input: ByteArray, nbytes: Int, fmt: Int, pcm: ShortArray, stride: Int): Int
    fun lc3_encoder_size(dtUs: Int, srHz: Int): Int
    fun lc3_setup_encoder(dtUs: Int, srHz: Int, srPcmHz: Int, mem: Pointer): Pointer
    fun lc3_encode(encoder: Pointer, fmt: Int, pcm: ShortArray, stride: Int, nbytes: Int, out: ByteArray): Int

    companion object {
        val lib: Lc3 by lazy { Native.load("lc3", Lc3::class.java) }

        /** 16-bit mono [pcm] as LC3 frames of [frameUs] and [frameBytes] each (a last partial frame is left out). */
        fun encode(pcm: ShortArray, sampleRate: Int, frameUs: Int, frameBytes: Int): List<ByteArray> {
            val memory = Memory(lib.lc3_encoder_size(frameUs, sampleRate).toLong())
            val encoder = lib.lc3_setup_encoder(frameUs, sampleRate, sampleRate, memory)
            val samples = sampleRate / 1000 * frameUs / 1000
            return (0 until pcm.size / samples).map { i ->
                ByteArray(frameBytes).also { lib.lc3_encode(encoder, 0, pcm.copyOfRange(i * samples, (i + 1) * samples), 1, frameBytes, it) }
            }
        }
    }
}

@Implements(LC3Decoder::class)
class ShadowLc3Decoder {
    private var frameSize = 0
    private var frameDuration = 0
    private var sampleRate = 0
    private var memory: Memory? = null
    private var decoder: Pointer? = null

    @Implementation
    protected fun __constructor__(key: Int, frameSize: Int, frameDuration: Int, sampleRate: Int) {
        this.frameSize = frameSize
        this.frameDuration = frameDuration
        this.sampleRate = sampleRate
    }

    @Implementation
    protected fun initDecoder() {
        memory = Memory(Lc3.lib.lc3_decoder_size(frameDuration, sampleRate).toLong())
        decoder = Lc3.lib.lc3_setup_decoder(frameDuration, sampleRate, sampleRate, memory!!)
    }

    /** Each [frameSize]-byte frame of [data] decoded, as little-endian 16-bit PCM. */
    @Implementation
    protected fun decodeBytes(data: ByteArray, length: Int): ByteArray {
        val decoder = checkNotNull(decoder) { "LC3 decoder not initialised" }
        val pcm = ShortArray(sampleRate / 1000 * frameDuration / 1000)
        val out = java.io.ByteArrayOutputStream()
        for (offset in 0..length - frameSize step frameSize) {
            check(Lc3.lib.lc3_decode(decoder, data.copyOfRange(offset, offset + frameSize), frameSize, 0, pcm, 1) >= 0)
            pcm.forEach { out.write(it.toInt()); out.write(it.toInt() shr 8) }
        }
        return out.toByteArray()
    }

    @Implementation
    protected fun releaseDecoder() {
        decoder = null
        memory = null
    }
}
