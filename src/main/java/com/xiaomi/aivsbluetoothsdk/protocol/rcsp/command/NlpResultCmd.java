/*
 * Defines the NLP-result command: it carries opcode 53 and an NlpResultParam, and its generic
 * reply type is NlpResultResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NlpResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.NlpResultResponse;


/** Command 53 (0x35) with a NlpResultParam and a NlpResultResponse reply. */
public class NlpResultCmd extends CommandWithParamAndResponse<NlpResultParam, NlpResultResponse> {

    /**
     * Passes opcode 53, the name string and the param to the base class unchanged.
     */
    public NlpResultCmd(NlpResultParam param) {
        super(53, "NlpResultCmd", param);
    }
}
