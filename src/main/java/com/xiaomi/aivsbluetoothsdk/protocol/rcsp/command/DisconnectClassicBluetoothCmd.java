/*
 * Builds the opcode 6 command as type 3: no param, and a plain CommonResponse that keeps the reply
 * bytes raw.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 6 (0x06) without param, with a CommonResponse reply. */
public class DisconnectClassicBluetoothCmd extends CommandWithResponse<CommonResponse> {

    public DisconnectClassicBluetoothCmd() {
        super(6, "DisconnectClassicBluetoothCmd");
    }
}
