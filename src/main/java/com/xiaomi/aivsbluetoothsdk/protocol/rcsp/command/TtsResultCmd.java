/*
 * Wraps a TtsResultParam in a command with opcode 51 whose reply is typed as TtsResultResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.TtsResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.TtsResultResponse;


/** Command 51 (0x33) with a TtsResultParam and a TtsResultResponse reply. */
public class TtsResultCmd extends CommandWithParamAndResponse<TtsResultParam, TtsResultResponse> {

    /**
     * Passes opcode 51, the name and the param unchanged to the base constructor.
     */
    public TtsResultCmd(TtsResultParam param) {
        super(51, "TtsResultCmd", param);
    }
}
