/*
 * Wraps a NotifyDeviceConfigParam in a command with opcode 244 (0xF4) and a CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyDeviceConfigParam;


/** Command 244 (0xF4) with a NotifyDeviceConfigParam and a CommonResponse reply. */
public class NotifyDeviceConfigCmd extends CommandWithParamAndResponse<NotifyDeviceConfigParam, CommonResponse> {

    /**
     * Passes opcode 244, the name and the param unchanged to CommandWithParamAndResponse.
     */
    public NotifyDeviceConfigCmd(NotifyDeviceConfigParam param) {
        super(244, "NotifyDeviceConfigCmd", param);
    }
}
