package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** A reply; subclasses read their fields in parsePacket and write them back in convertPacket. */
public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    public byte[] convertPacket() {
        return getRawData();
    }

    public void parsePacket(byte[] data) {
        setRawData(data);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{rawData=" + java.util.Arrays.toString(getRawData()) + '}';
    }
}
