/*
 * Holds an ASR request id and a partial-result flag and serializes them as two bytes, id first.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the AsrRequest command. */
public class AsrRequestParam extends BaseParam {
    /**
     * Written as one byte, so only the low 8 bits are sent: 300 goes out as 44.
     */
    private int asrRequestID;
    /**
     * Also sent as one byte, passed as given rather than reduced to 0 or 1.
     */
    private int isNeedAsrPartial;

    public int getAsrRequestID() { return asrRequestID; }
    public void setAsrRequestID(int asrRequestID) { this.asrRequestID = asrRequestID; }
    public int getIsNeedAsrPartial() { return isNeedAsrPartial; }
    public void setIsNeedAsrPartial(int isNeedAsrPartial) { this.isNeedAsrPartial = isNeedAsrPartial; }

    public AsrRequestParam() {
    }

    @Override
    public byte[] getParamData() {
        // The order of the two writes fixes the wire layout, and swapping them changes which byte
        // the device reads as the id.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(asrRequestID);
        out.write(isNeedAsrPartial);
        return out.toByteArray();
    }
}
