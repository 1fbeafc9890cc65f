// Stand-in for the vendor LC3 decoder's JNI binding; its native library (lc3codec) is not available here, so it decodes
// with the system's liblc3 (Lc3Native).
package com.mi.audio.lc3codec;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class LC3Decoder {
    private final int key;
    private final int frameSize;
    private final int frameDuration;
    private final int sampleRate;
    private Lc3Native lib;
    private Memory memory;
    private Pointer handle;

    public LC3Decoder(int key, int frameSize, int frameDuration, int sampleRate) {
        this.key = key;
        this.frameSize = frameSize;
        this.frameDuration = frameDuration;
        this.sampleRate = sampleRate;
    }

    public void initDecoder() {
        lib = Lc3Native.load();
        memory = new Memory(lib.lc3_decoder_size(frameDuration, sampleRate));
        handle = lib.lc3_setup_decoder(frameDuration, sampleRate, sampleRate, memory);
    }

    /** Each whole frameSize-byte frame of data decoded, as little-endian 16-bit PCM. */
    public byte[] decodeBytes(byte[] data, int length) {
        if (handle == null) throw new IllegalStateException("LC3 decoder " + key + " not initialised");
        short[] pcm = new short[sampleRate / 1000 * frameDuration / 1000];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset + frameSize <= length; offset += frameSize) {
            byte[] frame = Arrays.copyOfRange(data, offset, offset + frameSize);
            if (lib.lc3_decode(handle, frame, frameSize, Lc3Native.PCM_S16, pcm, 1) < 0) {
                throw new IllegalStateException("LC3 frame not decoded");
            }
            for (short sample : pcm) {
                out.write(sample);
                out.write(sample >> 8);
            }
        }
        return out.toByteArray();
    }

    public void releaseDecoder() {
        handle = null;
        memory = null;
    }
}
