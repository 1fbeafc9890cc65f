/*
 * Carries the result of a TtsRequest reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the TtsRequest command. */
public class TtsRequestResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public TtsRequestResponse() {
    }


    public TtsRequestResponse(byte result) {
        // The byte is read unsigned, so (byte) 0x9C is kept as 156 rather than -100.
        this.result = result & 0xFF;
    }
}
