/*
 * Sends a JieliAnbeiPressKeyParam as a vendor command that expects a VendorCommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.param.JieliAnbeiPressKeyParam;


/** Vendor command with a JieliAnbeiPressKeyParam. */
public class JieliAnbeiPressKeyCmd extends VendorCmdWithResponse<JieliAnbeiPressKeyParam, VendorCommonResponse> {

    public JieliAnbeiPressKeyCmd(JieliAnbeiPressKeyParam param, int vendorID, int productID) {
        // The constructor takes the param first, then the vendor and product IDs, and passes them
        // on as name, param, vendorID, productID.
        super("JieliAnbeiPressKeyCmd", param, vendorID, productID);
    }
}
