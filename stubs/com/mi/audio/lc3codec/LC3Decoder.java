// Stand-in for the vendor LC3 decoder's JNI binding; its native library (lc3codec) is not available here.
package com.mi.audio.lc3codec;

public class LC3Decoder {
    private final int key;
    private final int frameSize;
    private final int frameDuration;
    private final int sampleRate;
    private long handle;

    public LC3Decoder(int key, int frameSize, int frameDuration, int sampleRate) {
        this.key = key;
        this.frameSize = frameSize;
        this.frameDuration = frameDuration;
        this.sampleRate = sampleRate;
    }

    public void initDecoder() {
        Lc3Native.load();
        handle = nativeInit(frameDuration, sampleRate);
    }

    public byte[] decodeBytes(byte[] data, int length) {
        if (handle == 0) throw new IllegalStateException("LC3 decoder " + key + " not initialised");
        return nativeDecode(handle, data, length, frameSize);
    }

    public void releaseDecoder() {
        if (handle != 0) nativeRelease(handle);
        handle = 0;
    }

    private static native long nativeInit(int frameDuration, int sampleRate);
    private static native byte[] nativeDecode(long handle, byte[] data, int length, int frameSize);
    private static native void nativeRelease(long handle);
}
