/*
 * Holds the single ZiMiCountdown of a countdown read reply. The field is null until
 * setZiMiCountdown is called, and the object is kept by reference.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.*;

import java.util.List;


/** Reply of the ZiMiAlarmReadCountdown vendor command, read from its raw payload. */
public class ZiMiAlarmReadCountdownResponse extends VendorCommonResponse {

    private ZiMiCountdown ziMiCountdown;

    public ZiMiCountdown getZiMiCountdown() { return ziMiCountdown; }

    public void setZiMiCountdown(ZiMiCountdown ziMiCountdown) { this.ziMiCountdown = ziMiCountdown; }
}
