/*
 * Sends a OneMoreConfigAutoPlayParam as a vendor command that expects a VendorCommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param.OneMoreConfigAutoPlayParam;


/** Vendor command with a OneMoreConfigAutoPlayParam. */
public class OneMoreConfigAutoPlayCmd extends VendorCmdWithResponse<OneMoreConfigAutoPlayParam, VendorCommonResponse> {

    public OneMoreConfigAutoPlayCmd(int vendorID, int productID, OneMoreConfigAutoPlayParam param) {
        // The IDs come before the param in this constructor, the reverse of JieliAnbeiPressKeyCmd,
        // but they are passed on as name, param, vendorID, productID.
        super("OneMoreConfigAutoPlayCmd", param, vendorID, productID);
    }
}
