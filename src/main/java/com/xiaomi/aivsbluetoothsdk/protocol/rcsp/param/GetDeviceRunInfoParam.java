/*
 * Sends a run-info mask as a single byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the GetDeviceRunInfo command. */
public class GetDeviceRunInfoParam extends BaseParam {
    /**
     * Only the low 8 bits reach the wire, so mask bits 8 and up are lost and 0x1FF goes out as
     * 0xFF.
     */
    private int mask;

    public int getMask() { return mask; }
    public void setMask(int mask) { this.mask = mask; }

    public GetDeviceRunInfoParam(int mask) {
        this.mask = mask;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(mask);
        return out.toByteArray();
    }
}
