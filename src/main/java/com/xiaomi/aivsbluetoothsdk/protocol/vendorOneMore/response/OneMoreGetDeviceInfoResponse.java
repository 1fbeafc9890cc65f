package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;


/** Reply of the OneMoreGetDeviceInfo vendor command, read from its raw payload. */
public class OneMoreGetDeviceInfoResponse extends VendorCommonResponse {

    private int bAutoPlay;

    public int getbAutoPlay() { return bAutoPlay; }

    public void setbAutoPlay(int bAutoPlay) { this.bAutoPlay = bAutoPlay; }
}
