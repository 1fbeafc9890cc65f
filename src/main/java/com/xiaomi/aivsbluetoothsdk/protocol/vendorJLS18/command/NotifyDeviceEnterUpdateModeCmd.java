/*
 * Sends JLS18 custom op 0 with no payload and expects a reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;


/** JLS18 custom command 0 without payload. */
public class NotifyDeviceEnterUpdateModeCmd extends JLS18CmdWithResponse<CustomCommonParam> {

    public NotifyDeviceEnterUpdateModeCmd() {
        // With no payload the param data is just the byte 0.
        super("NotifyDeviceEnterUpdateModeCmd", new CustomCommonParam(0));
    }
}
