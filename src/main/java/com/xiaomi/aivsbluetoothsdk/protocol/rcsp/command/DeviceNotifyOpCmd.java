/*
 * Builds the opcode 13 command as type 2, either from a ready param or from a single int.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.DeviceNotifyOpParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.DeviceNotifyOpResponse;


/** Command 13 (0x0D) with a DeviceNotifyOpParam and a DeviceNotifyOpResponse reply. */
public class DeviceNotifyOpCmd extends CommandWithParamAndResponse<DeviceNotifyOpParam, DeviceNotifyOpResponse> {

    public DeviceNotifyOpCmd(DeviceNotifyOpParam param) {
        super(13, "DeviceNotifyOpCmd", param);
    }

    /**
     * Wraps the int in a new DeviceNotifyOpParam and delegates to the param constructor.
     */
    public DeviceNotifyOpCmd(int value) {
        this(new DeviceNotifyOpParam(value));
    }
}
