/*
 * Builds the parameterless opcode 196 command as type 3, with a LogReadingModeToSwitchRoleResponse
 * reply slot that starts null.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.LogReadingModeToSwitchRoleResponse;


/** Command 196 (0xC4) without param, with a LogReadingModeToSwitchRoleResponse reply. */
public class LogReadingModeToSwitchRoleCmd extends CommandWithResponse<LogReadingModeToSwitchRoleResponse> {

    public LogReadingModeToSwitchRoleCmd() {
        super(196, "LogReadingModeToSwitchRoleCmd");
    }
}
