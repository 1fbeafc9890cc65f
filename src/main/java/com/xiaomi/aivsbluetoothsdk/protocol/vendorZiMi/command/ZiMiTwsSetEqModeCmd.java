/*
 * Wraps a ZiMiTwsSetEqModeParam in the generic vendor command type whose reply is the plain
 * VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetEqModeParam;


/** Vendor command with a ZiMiTwsSetEqModeParam. */
public class ZiMiTwsSetEqModeCmd extends VendorCmdWithResponse<ZiMiTwsSetEqModeParam, VendorCommonResponse> {

    public ZiMiTwsSetEqModeCmd(ZiMiTwsSetEqModeParam param, int vendorID, int productID) {
        super("ZiMiTwsSetEqModeCmd", param, vendorID, productID);
    }
}
