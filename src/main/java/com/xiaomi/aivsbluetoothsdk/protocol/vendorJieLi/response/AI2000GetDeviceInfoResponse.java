package com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;


/** Reply of the AI2000GetDeviceInfo vendor command, read from its raw payload. */
public class AI2000GetDeviceInfoResponse extends VendorCommonResponse {

    private int fMFreq;

    public int getFMFreq() { return fMFreq; }

    public void setFMFreq(int fMFreq) { this.fMFreq = fMFreq; }
}
