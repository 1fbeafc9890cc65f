package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param;


/** Param of the JLS18 custom command 1: the phone's virtual address. */
public class NotifyPhoneVirtualAddrParam extends CustomCommonParam {

    public NotifyPhoneVirtualAddrParam(byte[] virtualAddr) {
        super(1, virtualAddr);
    }
}
