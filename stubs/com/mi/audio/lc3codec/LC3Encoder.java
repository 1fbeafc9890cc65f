// Stand-in for the vendor LC3 encoder's JNI binding; its native library (lc3codec) is not available here, so it encodes
// with the system's liblc3 (Lc3Native).
package com.mi.audio.lc3codec;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import java.io.ByteArrayOutputStream;

public class LC3Encoder {
    private final int frameSize;
    private final int frameDuration;
    private final int sampleRate;
    private final int pcmFrameSize;
    private Lc3Native lib;
    private Memory memory;
    private Pointer handle;

    public LC3Encoder(int frameSize, int frameDuration, int sampleRate, int pcmFrameSize) {
        this.frameSize = frameSize;
        this.frameDuration = frameDuration;
        this.sampleRate = sampleRate;
        this.pcmFrameSize = pcmFrameSize;
    }

    public void initEncoder() {
        lib = Lc3Native.load();
        memory = new Memory(lib.lc3_encoder_size(frameDuration, sampleRate));
        handle = lib.lc3_setup_encoder(frameDuration, sampleRate, sampleRate, memory);
    }

    /** Each whole pcmFrameSize-byte chunk of little-endian 16-bit PCM in data encoded to a frameSize-byte frame. */
    public byte[] encodeBytes(byte[] data, int length) {
        if (handle == null) throw new IllegalStateException("LC3 encoder not initialised");
        short[] pcm = new short[pcmFrameSize / 2];
        byte[] frame = new byte[frameSize];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset + pcmFrameSize <= length; offset += pcmFrameSize) {
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = (short) ((data[offset + 2 * i] & 0xff) | (data[offset + 2 * i + 1] << 8));
            }
            if (lib.lc3_encode(handle, Lc3Native.PCM_S16, pcm, 1, frameSize, frame) < 0) {
                throw new IllegalStateException("LC3 frame not encoded");
            }
            out.write(frame, 0, frameSize);
        }
        return out.toByteArray();
    }

    public void releaseEncoder() {
        handle = null;
        memory = null;
    }
}
