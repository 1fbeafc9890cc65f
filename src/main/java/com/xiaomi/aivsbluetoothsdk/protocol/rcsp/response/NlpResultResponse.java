/*
 * Carries the single result value of an NlpResult reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the NlpResult command. */
public class NlpResultResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public NlpResultResponse() {
    }


    public NlpResultResponse(byte result) {
        // Reading the byte unsigned keeps results above 127 positive, for example 200 instead of
        // -56.
        this.result = result & 0xFF;
    }
}
