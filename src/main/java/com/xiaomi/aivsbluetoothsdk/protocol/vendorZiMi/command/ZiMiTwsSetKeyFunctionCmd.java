/*
 * Wraps a ZiMiTwsSetKeyFunctionParam in the generic vendor command type whose reply is the plain
 * VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetKeyFunctionParam;


/** Vendor command with a ZiMiTwsSetKeyFunctionParam. */
public class ZiMiTwsSetKeyFunctionCmd extends VendorCmdWithResponse<ZiMiTwsSetKeyFunctionParam, VendorCommonResponse> {

    public ZiMiTwsSetKeyFunctionCmd(ZiMiTwsSetKeyFunctionParam param, int vendorID, int productID) {
        super("ZiMiTwsSetKeyFunctionCmd", param, vendorID, productID);
    }
}
