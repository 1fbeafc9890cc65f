/*
 * Wraps the native Speex codec behind CodecEngine, in the same shape as the Opus wrapper. The
 * constructor loads the library and initializes native state. File and stream calls go to native
 * methods, and decoded stream results are forwarded to the CodecManager listener through
 * onDecodeStreamReceive.
 */
package com.xiaomi.aivsbluetoothsdk.voice;

import audio.codec.CodecManager;

import c6.CodecEngine;

/**
 * Speex编解码
 */
public class SpeexManager implements CodecEngine {
    /**
     * Static and shared by every instance, so the listener from the last constructor call receives
     * all decoded output.
     */
    public static CodecManager decodeListener;

    public SpeexManager(CodecManager codeListener) {
        try {
            // SPEEX
            System.loadLibrary("jlspeex");

            initNativeID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        decodeListener = codeListener;
    }

    @Override
    public int encodeFile(String in_file, String out_directory_file) {
        return encodeAudioFile(in_file, out_directory_file);
    }

    @Override
    public int decodeFile(String in_file, String out_file) {
        return decodeAudioFile(in_file, out_file);
    }

    @Override
    public void decodeStream(int op) {
        decodeAudioStream(op);
    }

    @Override
    public void writeStreamData(byte[] data) {
        // Null or empty chunks are ignored; other chunks go to native buffering without being
        // logged.
        if (data != null && data.length > 0) {
            saveAudioSteam(data);
        }
    }

    @Override
    public void onDecodeStreamReceive(int code, byte[] data) {
        decodeListener.notifyData(code, data);
    }

    /**
     * 编码指定音频文件
     */
    private native int encodeAudioFile(String in_file, String out_directory_file);

    private native int decodeAudioFile(String in_file, String out_file);

    private native void decodeAudioStream(int op);

    private native void saveAudioSteam(byte[] data);

    private native boolean initNativeID();
}
