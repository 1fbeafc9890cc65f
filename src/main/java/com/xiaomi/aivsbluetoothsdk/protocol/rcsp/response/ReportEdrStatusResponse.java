/*
 * Holds the EDR status from a ReportEdrStatus reply; the only constructor takes the status and
 * stores it as the int given.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the ReportEdrStatus command. */
public class ReportEdrStatusResponse extends CommonResponse {
    private int edrStatus;

    public int getEdrStatus() { return edrStatus; }
    public void setEdrStatus(int edrStatus) { this.edrStatus = edrStatus; }

    public ReportEdrStatusResponse(int edrStatus) {
        this.edrStatus = edrStatus;
    }

}
