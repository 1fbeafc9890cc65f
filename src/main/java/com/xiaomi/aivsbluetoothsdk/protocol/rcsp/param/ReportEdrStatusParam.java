/*
 * Sends an EDR status value as a single byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the ReportEdrStatus command. */
public class ReportEdrStatusParam extends BaseParam {
    private int edrStatus;

    public int getEdrStatus() { return edrStatus; }
    public void setEdrStatus(int edrStatus) { this.edrStatus = edrStatus; }

    public ReportEdrStatusParam(int edrStatus) {
        this.edrStatus = edrStatus;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits are written; larger values are truncated rather than rejected.
        out.write(edrStatus);
        return out.toByteArray();
    }
}
