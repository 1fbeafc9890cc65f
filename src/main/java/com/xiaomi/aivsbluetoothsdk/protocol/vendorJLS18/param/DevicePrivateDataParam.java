package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param;


/** Param of the JLS18 custom command 2 carrying one value. */
public class DevicePrivateDataParam extends CustomCommonParam {

    public DevicePrivateDataParam(int mask) {
        super(2, new byte[]{(byte) mask});
    }
}
