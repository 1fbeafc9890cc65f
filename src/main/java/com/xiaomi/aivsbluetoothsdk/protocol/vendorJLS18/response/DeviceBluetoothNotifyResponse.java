package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response;


/** Reply to the device's Bluetooth notification: the bt operation it answers. */
public class DeviceBluetoothNotifyResponse extends CustomCommonResponse {
    private int btOp;

    public DeviceBluetoothNotifyResponse(int btOp) {
        this.btOp = btOp;
        setRawData(new byte[]{5, (byte) btOp});
    }

    public int getBtOp() { return btOp; }
}
