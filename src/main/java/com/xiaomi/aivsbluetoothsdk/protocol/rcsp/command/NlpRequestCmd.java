/*
 * Builds the opcode 52 command as type 2 around an NlpRequestParam, expecting an
 * NlpRequestResponse reply that is null until set.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NlpRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.NlpRequestResponse;


/** Command 52 (0x34) with a NlpRequestParam and a NlpRequestResponse reply. */
public class NlpRequestCmd extends CommandWithParamAndResponse<NlpRequestParam, NlpRequestResponse> {

    public NlpRequestCmd(NlpRequestParam param) {
        super(52, "NlpRequestCmd", param);
    }
}
