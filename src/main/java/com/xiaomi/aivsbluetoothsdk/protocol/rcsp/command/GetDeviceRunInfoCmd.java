/*
 * Builds the opcode 9 command as type 2. The param is stored as passed, and the
 * GetDeviceRunInfoResponse slot starts empty.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceRunInfoResponse;


/** Command 9 (0x09) with a GetDeviceRunInfoParam and a GetDeviceRunInfoResponse reply. */
public class GetDeviceRunInfoCmd extends CommandWithParamAndResponse<GetDeviceRunInfoParam, GetDeviceRunInfoResponse> {

    public GetDeviceRunInfoCmd(GetDeviceRunInfoParam param) {
        super(9, "GetDeviceRunInfoCmd", param);
    }
}
