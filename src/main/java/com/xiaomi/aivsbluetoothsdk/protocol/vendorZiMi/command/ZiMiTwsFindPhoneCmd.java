/*
 * Wraps a ZiMiTwsFindPhoneParam in the generic vendor command type whose reply is the plain
 * VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsFindPhoneParam;


/** Vendor command with a ZiMiTwsFindPhoneParam. */
public class ZiMiTwsFindPhoneCmd extends VendorCmdWithResponse<ZiMiTwsFindPhoneParam, VendorCommonResponse> {

    public ZiMiTwsFindPhoneCmd(ZiMiTwsFindPhoneParam param, int vendorID, int productID) {
        super("ZiMiTwsFindPhoneCmd", param, vendorID, productID);
    }
}
