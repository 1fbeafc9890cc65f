/*
 * Builds the opcode 2 command as type 2, carrying a GetTargetInfoParam and expecting a
 * GetTargetInfoResponse that is null until set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;


/** Command 2 (0x02) with a GetTargetInfoParam and a GetTargetInfoResponse reply. */
public class GetTargetInfoCmd extends CommandWithParamAndResponse<GetTargetInfoParam, GetTargetInfoResponse> {

    public GetTargetInfoCmd(GetTargetInfoParam param) {
        super(2, "GetTargetInfoCmd", param);
    }
}
