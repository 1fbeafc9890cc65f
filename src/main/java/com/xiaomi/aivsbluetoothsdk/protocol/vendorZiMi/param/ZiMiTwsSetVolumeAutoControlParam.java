/*
 * Builds the payload of vendor command 0x52: the header from VendorCommonParam, then one byte from
 * value, 0 after the no-argument constructor.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;


/** Param of the vendor command 0x52: the vendor header, then the fields below. */
public class ZiMiTwsSetVolumeAutoControlParam extends VendorCommonParam {
    private int value;

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }

    public ZiMiTwsSetVolumeAutoControlParam() {
        super(0x52);
    }

    public ZiMiTwsSetVolumeAutoControlParam(int value) {
        super(0x52);
        this.value = value;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] head = super.getParamData();
        out.write(head, 0, head.length);
        // The payload is the header length plus exactly one byte, because write(int) emits only
        // value's low 8 bits; 0x1FF is sent as 0xFF.
        out.write(value);
        return out.toByteArray();
    }
}
