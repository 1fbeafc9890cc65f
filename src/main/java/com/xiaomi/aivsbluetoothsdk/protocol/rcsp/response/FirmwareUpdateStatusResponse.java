/*
 * Carries the result of a FirmwareUpdateStatus reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the FirmwareUpdateStatus command. */
public class FirmwareUpdateStatusResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public FirmwareUpdateStatusResponse() {
    }


    public FirmwareUpdateStatusResponse(byte result) {
        // The byte is widened to int with & 0xFF, giving a value in 0..255, such as 255 for (byte)
        // -1.
        this.result = result & 0xFF;
    }
}
