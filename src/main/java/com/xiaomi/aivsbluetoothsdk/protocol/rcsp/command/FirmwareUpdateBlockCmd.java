/*
 * Builds the opcode 229 command as type 2 around a FirmwareUpdateBlockParam. The param is held by
 * reference, so later changes to it show in the command.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.FirmwareUpdateBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.FirmwareUpdateBlockResponse;


/** Command 229 (0xE5) with a FirmwareUpdateBlockParam and a FirmwareUpdateBlockResponse reply. */
public class FirmwareUpdateBlockCmd extends CommandWithParamAndResponse<FirmwareUpdateBlockParam, FirmwareUpdateBlockResponse> {

    public FirmwareUpdateBlockCmd(FirmwareUpdateBlockParam param) {
        super(229, "FirmwareUpdateBlockCmd", param);
    }
}
