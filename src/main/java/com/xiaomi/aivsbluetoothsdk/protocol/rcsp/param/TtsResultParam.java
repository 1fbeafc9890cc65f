/*
 * Builds a TtsResult command's param: one byte for the request ID, then the result bytes
 * unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the TtsResult command. */
public class TtsResultParam extends BaseParam {
    private int ttsRequestID;
    private byte[] ttsResult;

    public int getTtsRequestID() { return ttsRequestID; }
    public void setTtsRequestID(int ttsRequestID) { this.ttsRequestID = ttsRequestID; }
    public byte[] getTtsResult() { return ttsResult; }
    public void setTtsResult(byte[] ttsResult) { this.ttsResult = ttsResult; }

    public TtsResultParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits of ttsRequestID are written, so ID 257 becomes 1; a null ttsResult
        // leaves a one-byte payload.
        out.write(ttsRequestID);
        if (ttsResult != null) out.write(ttsResult, 0, ttsResult.length);
        return out.toByteArray();
    }
}
