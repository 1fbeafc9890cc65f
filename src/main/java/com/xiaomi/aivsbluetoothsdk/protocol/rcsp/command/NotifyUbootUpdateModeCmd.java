/*
 * Builds the parameterless command with opcode 231, answered by a CommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 231 (0xE7) without param, with a CommonResponse reply. */
public class NotifyUbootUpdateModeCmd extends CommandWithResponse<CommonResponse> {

    /**
     * Uses the two-argument base constructor, since this command carries no param.
     */
    public NotifyUbootUpdateModeCmd() {
        super(231, "NotifyUbootUpdateModeCmd");
    }
}
