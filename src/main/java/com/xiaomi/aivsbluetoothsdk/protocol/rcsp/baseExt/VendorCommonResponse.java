package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;

/** The reply to a vendor command: vendor, product and custom opcode, then the raw payload. */
public class VendorCommonResponse extends CommonResponse {
    private int vendorID;
    private int productID;
    private int customOpCode;

    public int getVendorID() { return vendorID; }
    public void setVendorID(int vendorID) { this.vendorID = vendorID; }
    public int getProductID() { return productID; }
    public void setProductID(int productID) { this.productID = productID; }
    public int getCustomOpCode() { return customOpCode; }
    public void setCustomOpCode(int customOpCode) { this.customOpCode = customOpCode; }

    /** Reads the vendor header (vendor id 2, product id 2, custom opcode 1) and keeps the bytes as raw data. */
    public void data2Response(byte[] data) {
        setRawData(data);
        if (data != null && data.length >= 5) {
            vendorID = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            productID = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            customOpCode = data[4] & 0xFF;
        }
    }
}
