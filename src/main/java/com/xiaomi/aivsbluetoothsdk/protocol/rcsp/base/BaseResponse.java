package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** The raw bytes of a reply and its extension opcode. */
public class BaseResponse {
    private byte[] rawData;
    private int xmOpCode = -1;

    public byte[] getRawData() { return rawData; }
    public void setRawData(byte[] rawData) { this.rawData = rawData; }
    public int getXmOpCode() { return xmOpCode; }
    public void setXmOpCode(int xmOpCode) { this.xmOpCode = xmOpCode; }
}
