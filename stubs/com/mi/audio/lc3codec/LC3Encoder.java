// Stand-in for the vendor LC3 encoder's JNI binding; its native library (lc3codec) is not available here.
package com.mi.audio.lc3codec;

public class LC3Encoder {
    private final int frameSize;
    private final int frameDuration;
    private final int sampleRate;
    private final int pcmFrameSize;
    private long handle;

    public LC3Encoder(int frameSize, int frameDuration, int sampleRate, int pcmFrameSize) {
        this.frameSize = frameSize;
        this.frameDuration = frameDuration;
        this.sampleRate = sampleRate;
        this.pcmFrameSize = pcmFrameSize;
    }

    public void initEncoder() {
        Lc3Native.load();
        handle = nativeInit(frameDuration, sampleRate);
    }

    public byte[] encodeBytes(byte[] data, int length) {
        if (handle == 0) throw new IllegalStateException("LC3 encoder not initialised");
        return nativeEncode(handle, data, length, pcmFrameSize, frameSize);
    }

    public void releaseEncoder() {
        if (handle != 0) nativeRelease(handle);
        handle = 0;
    }

    private static native long nativeInit(int frameDuration, int sampleRate);
    private static native byte[] nativeEncode(long handle, byte[] data, int length, int pcmFrameSize, int frameSize);
    private static native void nativeRelease(long handle);
}
