/*
 * Serializes an NLP result as one request-id byte followed by the raw result bytes, with no length
 * field.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the NlpResult command. */
public class NlpResultParam extends BaseParam {
    private int nlpRequestID;
    /**
     * Raw bytes appended after the id. When null, the payload is the id byte alone.
     */
    private byte[] nlpResult;

    public int getNlpRequestID() { return nlpRequestID; }
    public void setNlpRequestID(int nlpRequestID) { this.nlpRequestID = nlpRequestID; }
    public byte[] getNlpResult() { return nlpResult; }
    public void setNlpResult(byte[] nlpResult) { this.nlpResult = nlpResult; }

    public NlpResultParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits of the id are sent, so ids 1 and 257 look the same on the wire.
        out.write(nlpRequestID);
        if (nlpResult != null) out.write(nlpResult, 0, nlpResult.length);
        return out.toByteArray();
    }
}
