/*
 * Sends an A2F status value as a single byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the NotifyA2fStatus command. */
public class NotifyA2fStatusParam extends BaseParam {
    /**
     * Written with write(int), so only its low 8 bits are sent.
     */
    private int a2fStatus;

    public int getA2fStatus() { return a2fStatus; }
    public void setA2fStatus(int a2fStatus) { this.a2fStatus = a2fStatus; }

    /**
     * Leaves the status at 0, so a default-built param sends a single zero byte.
     */
    public NotifyA2fStatusParam() {
    }

    public NotifyA2fStatusParam(int a2fStatus) {
        this.a2fStatus = a2fStatus;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(a2fStatus);
        return out.toByteArray();
    }
}
