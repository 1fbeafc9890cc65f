/*
 * Sends the communication way value as a single byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the SetCommunicationWay command. */
public class SetCommunicationWayParam extends BaseParam {
    private int way;

    public int getWay() { return way; }
    public void setWay(int way) { this.way = way; }

    public SetCommunicationWayParam(int way) {
        this.way = way;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits of way, so 258 is sent as 2.
        out.write(way);
        return out.toByteArray();
    }
}
