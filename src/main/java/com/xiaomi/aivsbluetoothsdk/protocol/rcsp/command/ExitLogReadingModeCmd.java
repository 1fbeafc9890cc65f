/*
 * Builds the opcode 195 command as type 3. It carries no param, so only the CommandBase fields
 * describe it.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ExitLogReadingModeResponse;


/** Command 195 (0xC3) without param, with a ExitLogReadingModeResponse reply. */
public class ExitLogReadingModeCmd extends CommandWithResponse<ExitLogReadingModeResponse> {

    public ExitLogReadingModeCmd() {
        super(195, "ExitLogReadingModeCmd");
    }
}
