/*
 * Wraps a ZiMiTwsSetAncTurboParam in the generic vendor command type whose reply is the plain
 * VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetAncTurboParam;


/** Vendor command with a ZiMiTwsSetAncTurboParam. */
public class ZiMiTwsSetAncTurboCmd extends VendorCmdWithResponse<ZiMiTwsSetAncTurboParam, VendorCommonResponse> {

    public ZiMiTwsSetAncTurboCmd(ZiMiTwsSetAncTurboParam param, int vendorID, int productID) {
        super("ZiMiTwsSetAncTurboCmd", param, vendorID, productID);
    }
}
