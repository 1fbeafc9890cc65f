/*
 * Builds the parameterless opcode 193 command. CommandWithResponse sets its type to 3, and the
 * reply is typed EnterLogReadingModeResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterLogReadingModeResponse;


/** Command 193 (0xC1) without param, with a EnterLogReadingModeResponse reply. */
public class EnterLogReadingModeCmd extends CommandWithResponse<EnterLogReadingModeResponse> {

    public EnterLogReadingModeCmd() {
        super(193, "EnterLogReadingModeCmd");
    }
}
