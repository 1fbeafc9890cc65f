package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param;


/** Param of the JLS18 custom command 3 carrying one value. */
public class NotifyCommunicationWayParam extends CustomCommonParam {

    public NotifyCommunicationWayParam(int way) {
        super(3, new byte[]{(byte) way});
    }
}
