/*
 * Wraps a SetTargetInfoParam, whose payload is raw target info bytes, in a command with opcode 8
 * and a CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam;


/** Command 8 (0x08) with a SetTargetInfoParam and a CommonResponse reply. */
public class SetTargetInfoCmd extends CommandWithParamAndResponse<SetTargetInfoParam, CommonResponse> {

    /**
     * Passes opcode 8, the name and the param through unchanged.
     */
    public SetTargetInfoCmd(SetTargetInfoParam param) {
        super(8, "SetTargetInfoCmd", param);
    }
}
