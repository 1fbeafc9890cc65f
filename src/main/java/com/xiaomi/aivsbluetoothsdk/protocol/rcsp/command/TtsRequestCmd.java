/*
 * Wraps a TtsRequestParam in a command with opcode 50 whose reply is typed as TtsRequestResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.TtsRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.TtsRequestResponse;


/** Command 50 (0x32) with a TtsRequestParam and a TtsRequestResponse reply. */
public class TtsRequestCmd extends CommandWithParamAndResponse<TtsRequestParam, TtsRequestResponse> {

    /**
     * Passes opcode 50, the name and the param unchanged to the base constructor.
     */
    public TtsRequestCmd(TtsRequestParam param) {
        super(50, "TtsRequestCmd", param);
    }
}
