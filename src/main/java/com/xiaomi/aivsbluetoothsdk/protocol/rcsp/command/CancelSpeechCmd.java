package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 210 (0xD2) without param, with a CommonResponse reply. */
public class CancelSpeechCmd extends CommandWithResponse<CommonResponse> {

    public CancelSpeechCmd() {
        super(210, "CancelSpeechCmd");
    }
}
