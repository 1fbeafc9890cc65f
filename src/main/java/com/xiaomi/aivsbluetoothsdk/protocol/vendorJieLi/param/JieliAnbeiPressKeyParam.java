/*
 * Builds the payload for vendor command 0x01: the parent's param bytes, then one key byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;


/** Param of the vendor command 0x01: the vendor header, then the fields below. */
public class JieliAnbeiPressKeyParam extends VendorCommonParam {
    private int key;

    public int getKey() { return key; }
    public void setKey(int key) { this.key = key; }

    public JieliAnbeiPressKeyParam(int key) {
        super(0x01);
        this.key = key;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The parent's bytes come first and the key is appended after them; write(int) keeps only
        // its low 8 bits, so key 256 is sent as 0.
        byte[] head = super.getParamData();
        out.write(head, 0, head.length);
        out.write(key);
        return out.toByteArray();
    }
}
