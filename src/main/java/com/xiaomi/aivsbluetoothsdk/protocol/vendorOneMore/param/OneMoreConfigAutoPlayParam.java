/*
 * Builds the payload for vendor command 0x02: the parent's param bytes followed by one auto-play
 * byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;


/** Param of the vendor command 0x02: the vendor header, then the fields below. */
public class OneMoreConfigAutoPlayParam extends VendorCommonParam {
    private int autoPlay;

    public int getAutoPlay() { return autoPlay; }
    public void setAutoPlay(int autoPlay) { this.autoPlay = autoPlay; }

    public OneMoreConfigAutoPlayParam(int autoPlay) {
        super(0x02);
        this.autoPlay = autoPlay;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The parent's header bytes are written before the value; only the low 8 bits of autoPlay
        // go out, so 1 becomes the byte 1 and 257 also becomes 1.
        byte[] head = super.getParamData();
        out.write(head, 0, head.length);
        out.write(autoPlay);
        return out.toByteArray();
    }
}
