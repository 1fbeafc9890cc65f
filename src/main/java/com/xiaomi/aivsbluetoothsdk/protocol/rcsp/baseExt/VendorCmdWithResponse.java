/*
 * Builds vendor commands under the one shared opcode 241, copying the vendor and product ids onto
 * both the command and its param.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;

/** A vendor command (opcode 241) for one vendor and product, with a vendor param and reply. */
public class VendorCmdWithResponse<P extends VendorCommonParam, R extends VendorCommonResponse>
        extends CommandWithParamAndResponse<P, R> {

    public static final int OPCODE = 241;

    public VendorCmdWithResponse(String name, P param, int vendorID, int productID) {
        super(OPCODE, name, param);
        setVendorID(vendorID);
        setProductID(productID);
        // A null param is accepted; in that case only the command carries the ids.
        if (param != null) {
            param.setVendorID(vendorID);
            param.setProductID(productID);
        }
    }

    /**
     * Both overrides return the inherited value unchanged.
     */
    @Override
    public P getParam() {
        return super.getParam();
    }

    @Override
    public R getResponse() {
        return super.getResponse();
    }
}
