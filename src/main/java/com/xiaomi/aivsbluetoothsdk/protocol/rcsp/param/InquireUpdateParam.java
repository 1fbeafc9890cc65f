/*
 * Carries the update file flag bytes raw, with no header, as the payload of the update inquiry.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the InquireUpdate command. */
public class InquireUpdateParam extends BaseParam {
    /**
     * Stays null until the setter is called, and while it is null getParamData yields an empty
     * array.
     */
    private byte[] updateFileFlagData;

    public byte[] getUpdateFileFlagData() { return updateFileFlagData; }
    public void setUpdateFileFlagData(byte[] updateFileFlagData) { this.updateFileFlagData = updateFileFlagData; }

    public InquireUpdateParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The bytes are copied as they are, with no length prefix, so the payload length is the
        // flag data length.
        if (updateFileFlagData != null) out.write(updateFileFlagData, 0, updateFileFlagData.length);
        return out.toByteArray();
    }
}
