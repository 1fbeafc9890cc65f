/*
 * Sends a DevicePrivateDataParam as a JLS18 custom command that expects a reply; the param bytes
 * are custom op 2 followed by one mask byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.DevicePrivateDataParam;


/** JLS18 custom command with a DevicePrivateDataParam. */
public class DevicePrivateDataCmd extends JLS18CmdWithResponse<DevicePrivateDataParam> {

    public DevicePrivateDataCmd(DevicePrivateDataParam param) {
        super("DevicePrivateDataCmd", param);
    }
}
