/*
 * Wraps a DataParam under opcode 1 as a type 2 command whose reply is the plain CommonResponse,
 * which keeps the bytes raw.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.DataParam;


/** Command 1 (0x01) with a DataParam and a CommonResponse reply. */
public class DataCmd extends CommandWithParamAndResponse<DataParam, CommonResponse> {

    public DataCmd(DataParam param) {
        super(1, "DataCmd", param);
    }
}
