/*
 * Sends a OneMoreGetDeviceInfoParam as a vendor command that expects a VendorCommonResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param.OneMoreGetDeviceInfoParam;


/** Vendor command with a OneMoreGetDeviceInfoParam. */
public class OneMoreGetDeviceInfoCmd extends VendorCmdWithResponse<OneMoreGetDeviceInfoParam, VendorCommonResponse> {

    public OneMoreGetDeviceInfoCmd(int vendorID, int productID, OneMoreGetDeviceInfoParam param) {
        // Callers pass the vendor and product IDs first and the param last; the parent receives
        // name, param, vendorID, productID.
        super("OneMoreGetDeviceInfoCmd", param, vendorID, productID);
    }
}
