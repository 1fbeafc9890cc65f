/*
 * Wraps a ZiMiTwsSetGameModeParam in the generic vendor command type whose reply is the plain
 * VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetGameModeParam;


/** Vendor command with a ZiMiTwsSetGameModeParam. */
public class ZiMiTwsSetGameModeCmd extends VendorCmdWithResponse<ZiMiTwsSetGameModeParam, VendorCommonResponse> {

    public ZiMiTwsSetGameModeCmd(ZiMiTwsSetGameModeParam param, int vendorID, int productID) {
        super("ZiMiTwsSetGameModeCmd", param, vendorID, productID);
    }
}
