// Stand-in for the vendor LC3 codec's native library (lc3codec), which is not to be had: the LC3 JNI stand-ins call the
// system's liblc3 (Debian liblc3-0) through JNA instead; a missing library is reported as an exception.
package com.mi.audio.lc3codec;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

interface Lc3Native extends Library {
    /** liblc3's PCM format 0: signed 16 bit. */
    int PCM_S16 = 0;

    int lc3_decoder_size(int dtUs, int srHz);
    Pointer lc3_setup_decoder(int dtUs, int srHz, int srPcmHz, Pointer mem);
    int lc3_decode(Pointer decoder, byte[] in, int nbytes, int fmt, short[] pcm, int stride);
    int lc3_encoder_size(int dtUs, int srHz);
    Pointer lc3_setup_encoder(int dtUs, int srHz, int srPcmHz, Pointer mem);
    int lc3_encode(Pointer encoder, int fmt, short[] pcm, int stride, int nbytes, byte[] out);

    static Lc3Native load() {
        try {
            return Holder.LIB;
        } catch (LinkageError e) {
            throw new IllegalStateException("LC3 native library not available", e);
        }
    }

    final class Holder {
        static final Lc3Native LIB = Native.load("lc3", Lc3Native.class);
    }
}
