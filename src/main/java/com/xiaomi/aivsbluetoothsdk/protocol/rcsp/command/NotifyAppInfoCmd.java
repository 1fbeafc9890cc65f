/*
 * Wraps a NotifyAppInfoParam, a one-byte app info value, in a command with opcode 4 and a
 * CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyAppInfoParam;


/** Command 4 (0x04) with a NotifyAppInfoParam and a CommonResponse reply. */
public class NotifyAppInfoCmd extends CommandWithParamAndResponse<NotifyAppInfoParam, CommonResponse> {

    /**
     * Passes the opcode, the name string and the param unchanged to the base constructor.
     */
    public NotifyAppInfoCmd(NotifyAppInfoParam param) {
        super(4, "NotifyAppInfoCmd", param);
    }
}
