package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;

/** Param of command 13: the one byte bluetooth operation the device reports (0 enter, 1 leave low power). */
public class DeviceNotifyOpParam extends BaseParam {
    public DeviceNotifyOpParam(int btOp) {
        setParamData(new byte[]{(byte) btOp});
    }

    public int getBtOp() {
        byte[] data = getParamData();
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }
}
