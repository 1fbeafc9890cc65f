/*
 * Carries the bytes for launching a bulk transfer raw, with no header; null data gives an empty
 * payload.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the LaunchBulkDataTransmission command. */
public class LaunchBulkDataTransmissionParam extends BaseParam {
    /**
     * Null after the no-arg constructor until setData is called.
     */
    private byte[] data;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }

    public LaunchBulkDataTransmissionParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Written in full, so its length is the whole payload length.
        if (data != null) out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
