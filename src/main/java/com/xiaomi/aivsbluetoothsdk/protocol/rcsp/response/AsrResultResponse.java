/*
 * Carries the single result value from an AsrResult reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the AsrResult command. */
public class AsrResultResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public AsrResultResponse() {
    }


    public AsrResultResponse(byte result) {
        // The & 0xFF keeps the byte unsigned: (byte) 0x80 is stored as 128, not -128.
        this.result = result & 0xFF;
    }
}
