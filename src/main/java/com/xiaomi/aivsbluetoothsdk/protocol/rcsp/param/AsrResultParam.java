/*
 * Carries an ASR result for a request id. It serializes the id byte, then a result type byte, then
 * the raw result bytes, concatenated with no length prefix.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the AsrResult command. */
public class AsrResultParam extends BaseParam {
    private int asrRequestID;
    private int asrResultType;
    /**
     * Written verbatim after the two header bytes. When null, nothing is written and the payload
     * is just two bytes.
     */
    private byte[] asrResult;

    public int getAsrRequestID() { return asrRequestID; }
    public void setAsrRequestID(int asrRequestID) { this.asrRequestID = asrRequestID; }
    public int getAsrResultType() { return asrResultType; }
    public void setAsrResultType(int asrResultType) { this.asrResultType = asrResultType; }
    public byte[] getAsrResult() { return asrResult; }
    public void setAsrResult(byte[] asrResult) { this.asrResult = asrResult; }

    public AsrResultParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of the id and of the type, so
        // 257 is sent as 1.
        out.write(asrRequestID);
        out.write(asrResultType);
        // The result length is not encoded, so the receiver can only take it from the payload's
        // total size minus two.
        if (asrResult != null) out.write(asrResult, 0, asrResult.length);
        return out.toByteArray();
    }
}
