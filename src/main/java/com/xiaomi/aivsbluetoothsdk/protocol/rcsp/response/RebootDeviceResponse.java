/*
 * Carries the result of a RebootDevice reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the RebootDevice command. */
public class RebootDeviceResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public RebootDeviceResponse() {
    }


    public RebootDeviceResponse(byte result) {
        // Masking with 0xFF stores the byte as 0..255, so (byte) 0xAA reads back as 170.
        this.result = result & 0xFF;
    }
}
