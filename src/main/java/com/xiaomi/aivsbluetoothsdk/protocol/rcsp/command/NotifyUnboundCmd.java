package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Command 15 (0x0F) without param, with a CommonResponse reply. */
public class NotifyUnboundCmd extends CommandWithResponse<CommonResponse> {

    public NotifyUnboundCmd() {
        super(15, "NotifyUnboundCmd");
    }
}
