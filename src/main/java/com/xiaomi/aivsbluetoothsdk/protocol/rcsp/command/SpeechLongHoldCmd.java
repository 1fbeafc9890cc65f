package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 211 (0xD3) without param, with a CommonResponse reply. */
public class SpeechLongHoldCmd extends CommandWithResponse<CommonResponse> {

    public SpeechLongHoldCmd() {
        super(211, "SpeechLongHoldCmd");
    }
}
