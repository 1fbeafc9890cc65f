package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 209 (0xD1) without param, with a CommonResponse reply. */
public class StopSpeechCmd extends CommandWithResponse<CommonResponse> {

    public StopSpeechCmd() {
        super(209, "StopSpeechCmd");
    }
}
