package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.DeviceNotifyOpResponse;


/** Command 13 (0x0D) with a BaseParam and a DeviceNotifyOpResponse reply. */
public class DeviceNotifyOpCmd extends CommandWithParamAndResponse<BaseParam, DeviceNotifyOpResponse> {

    public DeviceNotifyOpCmd(BaseParam param) {
        super(13, "DeviceNotifyOpCmd", param);
    }

    public DeviceNotifyOpCmd(int value) {
        this(oneByteParam(value));
    }

    private static BaseParam oneByteParam(int value) {
        BaseParam param = new BaseParam();
        param.setParamData(new byte[]{(byte) value});
        return param;
    }
}
