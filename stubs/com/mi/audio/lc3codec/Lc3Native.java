// Loads the vendor LC3 native library for the LC3 JNI stand-ins; a missing library is reported as an exception.
package com.mi.audio.lc3codec;

final class Lc3Native {
    private Lc3Native() {}

    static void load() {
        try {
            System.loadLibrary("lc3codec");
        } catch (UnsatisfiedLinkError e) {
            throw new IllegalStateException("LC3 native library not available", e);
        }
    }
}
