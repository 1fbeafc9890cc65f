/*
 * Sends the phone's virtual address as raw bytes with no header; a null address gives an empty
 * payload.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the SetPhoneVirtualAddr command. */
public class SetPhoneVirtualAddrParam extends BaseParam {
    private byte[] virtualAddr;

    public byte[] getVirtualAddr() { return virtualAddr; }
    public void setVirtualAddr(byte[] virtualAddr) { this.virtualAddr = virtualAddr; }

    /**
     * The array is kept by reference, so edits before serialization change what is sent.
     */
    public SetPhoneVirtualAddrParam(byte[] virtualAddr) {
        this.virtualAddr = virtualAddr;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // There is no length check, so the address goes out with whatever length the array has.
        if (virtualAddr != null) out.write(virtualAddr, 0, virtualAddr.length);
        return out.toByteArray();
    }
}
