/*
 * Builds the opcode 226 command as type 2 with an InquireUpdateParam. The name string handed up is
 * the one toString prints in its name field.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.InquireUpdateParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.InquireUpdateResponse;


/** Command 226 (0xE2) with a InquireUpdateParam and a InquireUpdateResponse reply. */
public class InquireUpdateCmd extends CommandWithParamAndResponse<InquireUpdateParam, InquireUpdateResponse> {

    public InquireUpdateCmd(InquireUpdateParam param) {
        super(226, "InquireUpdateCmd", param);
    }
}
