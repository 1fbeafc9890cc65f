/*
 * Carries one block of firmware update data as raw bytes. getParamData returns a fresh copy of it,
 * or an empty array when no block was set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the FirmwareUpdateBlock command. */
public class FirmwareUpdateBlockParam extends BaseParam {
    /**
     * Set only through the setter, because the no-arg constructor leaves it null.
     */
    private byte[] firmwareUpdateBlockData;

    public byte[] getFirmwareUpdateBlockData() { return firmwareUpdateBlockData; }
    public void setFirmwareUpdateBlockData(byte[] firmwareUpdateBlockData) { this.firmwareUpdateBlockData = firmwareUpdateBlockData; }

    public FirmwareUpdateBlockParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Written in full with no length prefix, so the block's size equals the payload's size.
        if (firmwareUpdateBlockData != null) out.write(firmwareUpdateBlockData, 0, firmwareUpdateBlockData.length);
        return out.toByteArray();
    }
}
