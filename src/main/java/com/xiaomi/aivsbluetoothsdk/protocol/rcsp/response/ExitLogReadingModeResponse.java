package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the ExitLogReadingMode command. */
public class ExitLogReadingModeResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The result byte read as this reply's flag. */
    public int getExitFlag() { return result; }

    public ExitLogReadingModeResponse() {
    }


    public ExitLogReadingModeResponse(byte result) {
        this.result = result & 0xFF;
    }
}
