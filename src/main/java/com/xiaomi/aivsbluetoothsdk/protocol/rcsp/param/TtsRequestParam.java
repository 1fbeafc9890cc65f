/*
 * Collects the fields of a TtsRequest command and turns them into the param payload: four
 * single-byte header values followed by the raw text bytes.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the TtsRequest command. */
public class TtsRequestParam extends BaseParam {
    private int ttsRequestID;
    private int outputWay;
    private int compressWay;
    private int ttsPackageSize;
    private byte[] ttsText;

    public int getTtsRequestID() { return ttsRequestID; }
    public void setTtsRequestID(int ttsRequestID) { this.ttsRequestID = ttsRequestID; }
    public int getOutputWay() { return outputWay; }
    public void setOutputWay(int outputWay) { this.outputWay = outputWay; }
    public int getCompressWay() { return compressWay; }
    public void setCompressWay(int compressWay) { this.compressWay = compressWay; }
    public int getTtsPackageSize() { return ttsPackageSize; }
    public void setTtsPackageSize(int ttsPackageSize) { this.ttsPackageSize = ttsPackageSize; }
    public byte[] getTtsText() { return ttsText; }
    public void setTtsText(byte[] ttsText) { this.ttsText = ttsText; }

    public TtsRequestParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Each int is written with write(int), which keeps only its low 8 bits, so the header is
        // exactly four bytes in this order; a ttsPackageSize of 512 would be sent as 0.
        out.write(ttsRequestID);
        out.write(outputWay);
        out.write(compressWay);
        out.write(ttsPackageSize);
        // A null text gives just the four header bytes; the array is written as it is, with no
        // length prefix.
        if (ttsText != null) out.write(ttsText, 0, ttsText.length);
        return out.toByteArray();
    }
}
