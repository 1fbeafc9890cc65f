/*
 * Carries the result of a TtsResult reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the TtsResult command. */
public class TtsResultResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public TtsResultResponse() {
    }


    public TtsResultResponse(byte result) {
        // The & 0xFF widens without sign extension, so every result lies in 0..255; (byte) -2
        // becomes 254.
        this.result = result & 0xFF;
    }
}
