/*
 * Carries the result of a LaunchBulkDataTransmission reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the LaunchBulkDataTransmission command. */
public class LaunchBulkDataTransmissionResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public LaunchBulkDataTransmissionResponse() {
    }


    public LaunchBulkDataTransmissionResponse(byte result) {
        // Stored unsigned via & 0xFF, so every possible byte maps into 0..255; (byte) 0x81 becomes
        // 129.
        this.result = result & 0xFF;
    }
}
