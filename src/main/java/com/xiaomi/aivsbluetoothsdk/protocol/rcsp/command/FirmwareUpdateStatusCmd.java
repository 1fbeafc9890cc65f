/*
 * Builds the parameterless opcode 230 command. CommandWithResponse marks it type 3 and holds the
 * FirmwareUpdateStatusResponse once it is set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.FirmwareUpdateStatusResponse;


/** Command 230 (0xE6) without param, with a FirmwareUpdateStatusResponse reply. */
public class FirmwareUpdateStatusCmd extends CommandWithResponse<FirmwareUpdateStatusResponse> {

    public FirmwareUpdateStatusCmd() {
        super(230, "FirmwareUpdateStatusCmd");
    }
}
