/*
 * Holds an AuthCheck reply: a support indicator and a block of calculated bytes.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the AuthCheck command. */
public class AuthCheckResponse extends CommonResponse {
    private int isSupport;
    private byte[] calculateData;

    public int getIsSupport() { return isSupport; }
    public void setIsSupport(int isSupport) { this.isSupport = isSupport; }
    public byte[] getCalculateData() { return calculateData; }
    public void setCalculateData(byte[] calculateData) { this.calculateData = calculateData; }

    public AuthCheckResponse() {
    }

    public AuthCheckResponse(int isSupport, byte[] calculateData) {
        this.isSupport = isSupport;
        // The array reference is stored directly and the getter hands back the same array, so
        // later changes by the caller show through this object.
        this.calculateData = calculateData;
    }

}
