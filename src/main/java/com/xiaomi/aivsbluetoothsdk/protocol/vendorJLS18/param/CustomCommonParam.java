/*
 * Builds the param payload for JLS18 custom commands: one byte of custom opcode, then the payload
 * copied after it.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of a JLS18 custom command (opcode 240): the custom opcode, then the payload. */
public class CustomCommonParam extends BaseParam {
    private int customOp;
    private byte[] payload;

    /**
     * Leaves payload null, which getParamData treats as empty.
     */
    public CustomCommonParam(int customOp) {
        this.customOp = customOp;
    }

    public CustomCommonParam(int customOp, byte[] payload) {
        this.customOp = customOp;
        this.payload = payload;
    }

    public int getCustomOp() { return customOp; }
    public byte[] getPayload() { return payload; }
    public void setPayload(byte[] payload) { this.payload = payload; }

    @Override
    public byte[] getParamData() {
        // Null and empty payloads both give a one-byte result; customOp is cast to byte, so only
        // its low 8 bits survive. For op 5 with payload {1}, the output is {5, 1}.
        int len = payload == null ? 0 : payload.length;
        byte[] out = new byte[1 + len];
        out[0] = (byte) customOp;
        if (len > 0) System.arraycopy(payload, 0, out, 1, len);
        return out;
    }
}
