/*
 * Builds the opcode 232 command as type 2 from a LaunchBulkDataTransmissionParam, stored by
 * reference with no null check. Its LaunchBulkDataTransmissionResponse slot is null until set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.LaunchBulkDataTransmissionParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.LaunchBulkDataTransmissionResponse;


/** Command 232 (0xE8) with a LaunchBulkDataTransmissionParam and a LaunchBulkDataTransmissionResponse reply. */
public class LaunchBulkDataTransmissionCmd extends CommandWithParamAndResponse<LaunchBulkDataTransmissionParam, LaunchBulkDataTransmissionResponse> {

    public LaunchBulkDataTransmissionCmd(LaunchBulkDataTransmissionParam param) {
        super(232, "LaunchBulkDataTransmissionCmd", param);
    }
}
