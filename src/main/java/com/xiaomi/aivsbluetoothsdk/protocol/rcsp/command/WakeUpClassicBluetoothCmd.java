/*
 * Builds the parameterless command with opcode 11, answered by a CommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 11 (0x0B) without param, with a CommonResponse reply. */
public class WakeUpClassicBluetoothCmd extends CommandWithResponse<CommonResponse> {

    /**
     * Uses the two-argument base constructor, since there is no param to send.
     */
    public WakeUpClassicBluetoothCmd() {
        super(11, "WakeUpClassicBluetoothCmd");
    }
}
