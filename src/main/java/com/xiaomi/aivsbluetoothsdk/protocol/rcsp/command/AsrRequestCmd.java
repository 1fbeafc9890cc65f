/*
 * Builds the protocol command for opcode 48. CommandWithParamAndResponse sets its type to 2, and
 * the caller's param is stored without a null check.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AsrRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AsrRequestResponse;


/** Command 48 (0x30) with a AsrRequestParam and a AsrRequestResponse reply. */
public class AsrRequestCmd extends CommandWithParamAndResponse<AsrRequestParam, AsrRequestResponse> {

    public AsrRequestCmd(AsrRequestParam param) {
        super(48, "AsrRequestCmd", param);
    }
}
