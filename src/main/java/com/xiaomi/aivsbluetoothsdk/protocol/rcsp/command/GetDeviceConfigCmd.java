/*
 * Builds the opcode 243 command as type 2 from a GetDeviceConfigParam. The reply is typed
 * GetDeviceConfigResponse and stays null until set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceConfigResponse;


/** Command 243 (0xF3) with a GetDeviceConfigParam and a GetDeviceConfigResponse reply. */
public class GetDeviceConfigCmd extends CommandWithParamAndResponse<GetDeviceConfigParam, GetDeviceConfigResponse> {

    public GetDeviceConfigCmd(GetDeviceConfigParam param) {
        super(243, "GetDeviceConfigCmd", param);
    }
}
