/*
 * Carries the single result value of an NlpRequest reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the NlpRequest command. */
public class NlpRequestResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public NlpRequestResponse() {
    }


    public NlpRequestResponse(byte result) {
        // The & 0xFF makes the byte unsigned, turning (byte) 0xF0 into 240.
        this.result = result & 0xFF;
    }
}
