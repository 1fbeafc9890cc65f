package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** The payload of a command; subclasses encode their fields in getParamData. */
public class BaseParam {
    private int xmOpCode = -1;
    private byte[] paramData;

    public BaseParam() {
    }

    public int getXmOpCode() { return xmOpCode; }
    public void setXmOpCode(int xmOpCode) { this.xmOpCode = xmOpCode; }
    public byte[] getParamData() { return paramData; }
    public void setParamData(byte[] data) { this.paramData = data; }

    /** Fills the fields from received bytes; the plain param keeps them as they are. */
    public void parsePacket(byte[] data) {
        this.paramData = data;
    }
}
