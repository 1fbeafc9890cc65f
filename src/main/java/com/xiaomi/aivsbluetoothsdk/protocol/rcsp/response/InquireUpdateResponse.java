package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the InquireUpdate command. */
public class InquireUpdateResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The result byte read as this reply's flag. */
    public int getCanUpdateFlag() { return result; }

    public InquireUpdateResponse() {
    }


    public InquireUpdateResponse(byte result) {
        this.result = result & 0xFF;
    }
}
