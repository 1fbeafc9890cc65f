package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the LogReadingModeToSwitchRole command. */
public class LogReadingModeToSwitchRoleResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The result byte read as this reply's flag. */
    public int getSucesseFlag() { return result; }

    public LogReadingModeToSwitchRoleResponse() {
    }


    public LogReadingModeToSwitchRoleResponse(byte result) {
        this.result = result & 0xFF;
    }
}
