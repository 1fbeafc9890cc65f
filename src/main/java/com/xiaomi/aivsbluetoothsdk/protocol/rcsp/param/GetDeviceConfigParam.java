/*
 * Serializes a list of config type ids as big-endian 16-bit values, two bytes per type, in the
 * given order.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** The config types to read, two bytes each. */
public class GetDeviceConfigParam extends BaseParam {
    private int[] types;

    public int[] getTypes() { return types; }
    public void setTypes(int[] types) { this.types = types; }

    public GetDeviceConfigParam(int[] types) {
        this.types = types;
    }

    @Override
    public byte[] getParamData() {
        // A null array gives an empty payload, and so does an empty one.
        if (types == null) return new byte[0];
        byte[] out = new byte[types.length * 2];
        for (int i = 0; i < types.length; i++) {
            // High byte first: type 0x0102 becomes 0x01 then 0x02, and bits above 16 are dropped.
            out[2 * i] = (byte) (types[i] >> 8);
            out[2 * i + 1] = (byte) types[i];
        }
        return out;
    }
}
