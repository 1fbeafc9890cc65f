/*
 * Wraps a SetDeviceConfigParam in a command with opcode 242 and a CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetDeviceConfigParam;


/** Command 242 (0xF2) with a SetDeviceConfigParam and a CommonResponse reply. */
public class SetDeviceConfigCmd extends CommandWithParamAndResponse<SetDeviceConfigParam, CommonResponse> {

    /**
     * Passes opcode 242, the name and the param unchanged to the base constructor.
     */
    public SetDeviceConfigCmd(SetDeviceConfigParam param) {
        super(242, "SetDeviceConfigCmd", param);
    }
}
