/*
 * Builds the opcode 225 command without a param, as type 3. Its reply type is
 * UpdateFileOffsetResponse, without the Get prefix.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.UpdateFileOffsetResponse;


/** Command 225 (0xE1) without param, with a UpdateFileOffsetResponse reply. */
public class GetUpdateFileOffsetCmd extends CommandWithResponse<UpdateFileOffsetResponse> {

    public GetUpdateFileOffsetCmd() {
        super(225, "GetUpdateFileOffsetCmd");
    }
}
