/*
 * Builds a command that carries a BaseParam and expects a CommonResponse, handing its base class
 * the fixed value 0x42, the label NAME and the param.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;

public class FindDeviceCmd extends CommandWithParamAndResponse<BaseParam, CommonResponse> {

    private static final String NAME = "FindDeviceParam";

    public FindDeviceCmd(BaseParam param) {
        super(0x42, NAME, param);
    }

}
