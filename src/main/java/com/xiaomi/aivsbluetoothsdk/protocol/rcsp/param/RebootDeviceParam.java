/*
 * Sends the reboot op as a single byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the RebootDevice command. */
public class RebootDeviceParam extends BaseParam {
    private int op;

    public int getOp() { return op; }
    public void setOp(int op) { this.op = op; }

    public RebootDeviceParam(int op) {
        this.op = op;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits of op, so 0x103 goes out as 0x03.
        out.write(op);
        return out.toByteArray();
    }
}
