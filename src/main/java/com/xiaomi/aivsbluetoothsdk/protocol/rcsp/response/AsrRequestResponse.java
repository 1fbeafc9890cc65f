/*
 * Carries the single result value from an AsrRequest reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the AsrRequest command. */
public class AsrRequestResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public AsrRequestResponse() {
    }


    public AsrRequestResponse(byte result) {
        // Masking turns the signed byte into 0..255, so byte 0xFF becomes 255 rather than -1.
        this.result = result & 0xFF;
    }
}
