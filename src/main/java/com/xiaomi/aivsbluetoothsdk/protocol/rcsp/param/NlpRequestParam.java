/*
 * Serializes an NLP request as one id byte followed by the text bytes, with no length field or
 * terminator.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the NlpRequest command. */
public class NlpRequestParam extends BaseParam {
    private int nlpRequestID;
    /**
     * Raw bytes, so the caller decides the text encoding before setting them.
     */
    private byte[] nlpText;

    public int getNlpRequestID() { return nlpRequestID; }
    public void setNlpRequestID(int nlpRequestID) { this.nlpRequestID = nlpRequestID; }
    public byte[] getNlpText() { return nlpText; }
    public void setNlpText(byte[] nlpText) { this.nlpText = nlpText; }

    public NlpRequestParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits of the id are sent; a null text leaves a one-byte payload.
        out.write(nlpRequestID);
        if (nlpText != null) out.write(nlpText, 0, nlpText.length);
        return out.toByteArray();
    }
}
