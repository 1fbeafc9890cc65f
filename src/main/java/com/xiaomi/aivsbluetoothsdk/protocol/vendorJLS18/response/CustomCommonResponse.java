package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply of a JLS18 custom command: its custom opcode and raw payload. */
public class CustomCommonResponse extends CommonResponse {
    private int customOpCode;

    public int getCustomOpCode() { return customOpCode; }
    public void setCustomOpCode(int customOpCode) { this.customOpCode = customOpCode; }
}
