/*
 * Wraps a ZiMiTwsSetVolumeAutoControlParam in the generic vendor command type whose reply is the
 * plain VendorCommonResponse. The constructor hands its name string, the param and the vendor and
 * product IDs to the base unchanged, in that order.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetVolumeAutoControlParam;


/** Vendor command with a ZiMiTwsSetVolumeAutoControlParam. */
public class ZiMiTwsSetVolumeAutoControlCmd extends VendorCmdWithResponse<ZiMiTwsSetVolumeAutoControlParam, VendorCommonResponse> {

    public ZiMiTwsSetVolumeAutoControlCmd(ZiMiTwsSetVolumeAutoControlParam param, int vendorID, int productID) {
        super("ZiMiTwsSetVolumeAutoControlCmd", param, vendorID, productID);
    }
}
