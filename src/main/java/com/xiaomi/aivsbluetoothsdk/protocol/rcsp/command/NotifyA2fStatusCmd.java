/*
 * Wraps a NotifyA2fStatusParam in a command with opcode 16 whose reply type is the shared
 * CommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyA2fStatusParam;


/** Command 16 (0x10) with a NotifyA2fStatusParam and a CommonResponse reply. */
public class NotifyA2fStatusCmd extends CommandWithParamAndResponse<NotifyA2fStatusParam, CommonResponse> {

    /**
     * The param is passed through unchanged, together with opcode 16 and the class name as the
     * command name.
     */
    public NotifyA2fStatusCmd(NotifyA2fStatusParam param) {
        super(16, "NotifyA2fStatusCmd", param);
    }
}
