/*
 * Wraps a StartSpeechParam in a command with opcode 208 and a CommonResponse reply. StopSpeechCmd
 * uses opcode 209 and takes no param.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.StartSpeechParam;


/** Command 208 (0xD0) with a StartSpeechParam and a CommonResponse reply. */
public class StartSpeechCmd extends CommandWithParamAndResponse<StartSpeechParam, CommonResponse> {

    /**
     * Passes opcode 208, the name and the param through unchanged.
     */
    public StartSpeechCmd(StartSpeechParam param) {
        super(208, "StartSpeechCmd", param);
    }
}
