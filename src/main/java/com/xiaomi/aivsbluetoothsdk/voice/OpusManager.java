/*
 * Wraps the native Opus codec behind CodecEngine. The constructor loads the native library and
 * initializes its state. File encode and decode calls go straight to native methods. Streamed
 * bytes are handed to native buffering, and decoded results come back through
 * onDecodeStreamReceive to the CodecManager listener.
 */
package com.xiaomi.aivsbluetoothsdk.voice;

import audio.codec.CodecManager;

import c6.CodecEngine;

import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

/**
 * Opus解码.支持流数据
 */
public class OpusManager implements CodecEngine {
    /**
     * Static, so all instances share it: the listener given to the most recently constructed
     * OpusManager receives the decoded output of every instance.
     */
    public static CodecManager decodeListener;

    /**
     * Catches only Exceptions from loading and initialization and prints them, then stores the
     * listener either way.
     */
    public OpusManager(CodecManager codeListener) {
        try {
            System.loadLibrary("aivsopus");

            initNativeID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        decodeListener = codeListener;
    }

    /**
     * 编码指定音频文件
     */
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
        // Null or empty chunks are dropped; every other chunk is logged as hex before it goes to
        // native buffering.
        if (data != null && data.length > 0) {
            XLog.d("Opus", "SPP_RCV:" + data.length + " data:[" + CHexConver.byte2HexStr(data, data.length) + "]");
            saveAudioSteam(data);
        }
    }

    @Override
    public void onDecodeStreamReceive(int code, byte[] data) {
        decodeListener.notifyData(code, data);
    }

    private native boolean initNativeID();

    /**
     * 编码指定音频文件
     */
    private native int encodeAudioFile(String in_file, String out_directory_file);

    private native int decodeAudioFile(String in_file, String out_file);

    private native void decodeAudioStream(int op);

    private native void saveAudioSteam(byte[] data);
}
