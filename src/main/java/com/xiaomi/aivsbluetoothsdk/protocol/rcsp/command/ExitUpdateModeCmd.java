/*
 * Builds the parameterless opcode 228 command as type 3, with an ExitUpdateModeResponse slot that
 * stays null until a reply is set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ExitUpdateModeResponse;


/** Command 228 (0xE4) without param, with a ExitUpdateModeResponse reply. */
public class ExitUpdateModeCmd extends CommandWithResponse<ExitUpdateModeResponse> {

    public ExitUpdateModeCmd() {
        super(228, "ExitUpdateModeCmd");
    }
}
