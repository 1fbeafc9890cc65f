package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;


/** Answer to the device's Bluetooth notification (JLS18 custom command 5). */
public class DeviceBluetoothNotifyCmd extends JLS18CmdWithResponse<CustomCommonParam> {

    public DeviceBluetoothNotifyCmd(int btOp) {
        super("DeviceBluetoothNotifyCmd", new CustomCommonParam(5, new byte[]{(byte) btOp}));
    }
}
