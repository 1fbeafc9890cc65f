/*
 * Carries the error code reported in reply to AuthSendCalcResult.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the AuthSendCalcResult command. */
public class AuthSendCalcResultResponse extends CommonResponse {
    private int errorCode;

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public AuthSendCalcResultResponse() {
    }

    public AuthSendCalcResultResponse(int errorCode) {
        // The int is stored unmasked, so a negative code stays negative, unlike the byte
        // constructors of the other replies.
        this.errorCode = errorCode;
    }

}
