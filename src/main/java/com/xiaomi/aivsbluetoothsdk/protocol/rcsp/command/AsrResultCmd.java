/*
 * Wraps opcode 49 as a type 2 command. The name string given to the superclass is what
 * CommandBase.toString shows, next to the subclass name.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AsrResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AsrResultResponse;


/** Command 49 (0x31) with a AsrResultParam and a AsrResultResponse reply. */
public class AsrResultCmd extends CommandWithParamAndResponse<AsrResultParam, AsrResultResponse> {

    public AsrResultCmd(AsrResultParam param) {
        super(49, "AsrResultCmd", param);
    }
}
