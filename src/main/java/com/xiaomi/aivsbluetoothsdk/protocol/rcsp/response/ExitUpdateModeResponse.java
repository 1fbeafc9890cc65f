/*
 * Carries the result of an ExitUpdateMode reply as an unsigned value.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the ExitUpdateMode command. */
public class ExitUpdateModeResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public ExitUpdateModeResponse() {
    }


    public ExitUpdateModeResponse(byte result) {
        // Masking keeps the value in 0..255; without it a byte such as 0x90 would read as -112.
        this.result = result & 0xFF;
    }
}
