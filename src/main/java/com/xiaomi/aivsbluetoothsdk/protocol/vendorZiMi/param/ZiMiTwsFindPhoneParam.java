/*
 * Builds the payload of vendor command 0x56: the header from VendorCommonParam, then one byte
 * taken from value, which stays 0 after the no-argument constructor.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;


/** Param of the vendor command 0x56: the vendor header, then the fields below. */
public class ZiMiTwsFindPhoneParam extends VendorCommonParam {
    private int value;

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }

    public ZiMiTwsFindPhoneParam() {
        super(0x56);
    }

    public ZiMiTwsFindPhoneParam(int value) {
        super(0x56);
        this.value = value;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] head = super.getParamData();
        out.write(head, 0, head.length);
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so 0x1FF is sent as 0xFF,
        // and so is -1.
        out.write(value);
        return out.toByteArray();
    }
}
