/*
 * Wraps a SetCommunicationWayParam, a one-byte way value, in a command with opcode 10 and a
 * CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetCommunicationWayParam;


/** Command 10 (0x0A) with a SetCommunicationWayParam and a CommonResponse reply. */
public class SetCommunicationWayCmd extends CommandWithParamAndResponse<SetCommunicationWayParam, CommonResponse> {

    /**
     * Passes opcode 10, the name and the param to the base constructor unchanged.
     */
    public SetCommunicationWayCmd(SetCommunicationWayParam param) {
        super(10, "SetCommunicationWayCmd", param);
    }
}
