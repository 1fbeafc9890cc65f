/*
 * Wraps a ReportDeviceStatusParam in a command with opcode 14 and a shared CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReportDeviceStatusParam;


/** Command 14 (0x0E) with a ReportDeviceStatusParam and a CommonResponse reply. */
public class ReportDeviceStatusCmd extends CommandWithParamAndResponse<ReportDeviceStatusParam, CommonResponse> {

    /**
     * The param goes to the base class unchanged, and no defaults are filled in here.
     */
    public ReportDeviceStatusCmd(ReportDeviceStatusParam param) {
        super(14, "ReportDeviceStatusCmd", param);
    }
}
