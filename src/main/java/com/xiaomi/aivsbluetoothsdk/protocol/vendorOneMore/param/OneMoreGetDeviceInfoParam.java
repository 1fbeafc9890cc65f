/*
 * Builds the payload of vendor command 0x01. It writes the bytes of the common vendor header from
 * the base class first, then appends one byte taken from mask.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;


/** Param of the vendor command 0x01: the vendor header, then the fields below. */
public class OneMoreGetDeviceInfoParam extends VendorCommonParam {
    private int mask;

    public int getMask() { return mask; }
    public void setMask(int mask) { this.mask = mask; }

    public OneMoreGetDeviceInfoParam(int mask) {
        super(0x01);
        this.mask = mask;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] head = super.getParamData();
        out.write(head, 0, head.length);
        // Only the low eight bits of mask are written, so a mask of 0x1FF goes out as 0xFF.
        out.write(mask);
        return out.toByteArray();
    }
}
