/*
 * Sends JLS18 custom op 4 with no payload and expects a reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;


/** JLS18 custom command 4 without payload. */
public class NotifyClassicBluetoothWakeUpCmd extends JLS18CmdWithResponse<CustomCommonParam> {

    public NotifyClassicBluetoothWakeUpCmd() {
        // CustomCommonParam(4) turns into the single byte 4.
        super("NotifyClassicBluetoothWakeUpCmd", new CustomCommonParam(4));
    }
}
