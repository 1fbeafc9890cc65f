/*
 * Wraps a RebootDeviceParam, a single op byte, in a command with opcode 3 and a
 * RebootDeviceResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.RebootDeviceParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.RebootDeviceResponse;


/** Command 3 (0x03) with a RebootDeviceParam and a RebootDeviceResponse reply. */
public class RebootDeviceCmd extends CommandWithParamAndResponse<RebootDeviceParam, RebootDeviceResponse> {

    /**
     * Passes opcode 3, the name and the param to the base constructor.
     */
    public RebootDeviceCmd(RebootDeviceParam param) {
        super(3, "RebootDeviceCmd", param);
    }
}
