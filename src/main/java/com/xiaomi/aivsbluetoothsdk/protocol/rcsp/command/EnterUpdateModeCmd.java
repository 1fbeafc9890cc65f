/*
 * Builds the parameterless opcode 227 command as type 3; its reply slot stays null until a
 * response is set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterUpdateModeResponse;


/** Command 227 (0xE3) without param, with a EnterUpdateModeResponse reply. */
public class EnterUpdateModeCmd extends CommandWithResponse<EnterUpdateModeResponse> {

    public EnterUpdateModeCmd() {
        super(227, "EnterUpdateModeCmd");
    }
}
