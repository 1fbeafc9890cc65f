/*
 * Sends prebuilt target info as raw bytes with no header; null gives an empty payload.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the SetTargetInfo command. */
public class SetTargetInfoParam extends BaseParam {
    private byte[] targetInfo;

    public byte[] getTargetInfo() { return targetInfo; }
    public void setTargetInfo(byte[] targetInfo) { this.targetInfo = targetInfo; }

    /**
     * The array is kept by reference and is only copied when getParamData runs.
     */
    public SetTargetInfoParam(byte[] targetInfo) {
        this.targetInfo = targetInfo;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Written whole with no length prefix, so the caller must supply already-formatted bytes.
        if (targetInfo != null) out.write(targetInfo, 0, targetInfo.length);
        return out.toByteArray();
    }
}
