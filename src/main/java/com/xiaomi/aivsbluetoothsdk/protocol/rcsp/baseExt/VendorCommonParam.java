/*
 * Holds the vendor ID, product ID and custom opcode for a vendor command and packs them into the
 * command's parameter bytes. getParamData builds a fresh 5-byte array on every call, and toString
 * calls it to show the current payload.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;

import java.util.Arrays;

/**
 * Vendor 命令参数
 */
public class VendorCommonParam extends BaseParam {

    private int vendorID;
    private int productID;
    private int customOp;

    public VendorCommonParam() {
    }

    public VendorCommonParam(int customOp) {
        this.customOp = customOp;
    }

    /**
     * The three-argument form sets every field that getParamData reads; the other constructors
     * leave the IDs at 0, which packs as zero bytes.
     */
    public VendorCommonParam(int customOp, int vendorID, int productID) {
        this.customOp = customOp;
        this.vendorID = vendorID;
        this.productID = productID;
    }

    public int getCustomOp() {
        return customOp;
    }

    @Override
    public byte[] getParamData() {

        // Layout is vendorID (2 bytes), productID (2 bytes), customOp (1 byte), in the byte order
        // int2byte2 produces.
        byte[] temp1 = CHexConver.int2byte2(vendorID);
        byte[] temp2 = CHexConver.int2byte2(productID);
        // Only four bytes are filled by the copies, so the fifth slot is reserved for the opcode.
        byte[] temp3 = new byte[5];
        int index = 0;
        System.arraycopy(temp1, 0, temp3, index, 2);
        index = index + 2;
        System.arraycopy(temp2, 0, temp3, index, 2);
        index = index + 2;

        // The cast keeps only the low 8 bits, so a customOp of 0x1A3 is sent as 0xA3.
        temp3[index] = (byte) customOp;
        return temp3;
    }

    public int getProductID() {
        return productID;
    }

    public int getVendorID() {
        return vendorID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }

    @Override
    public String toString() {
        // Calls getParamData, so a new array is built each time this string is made.
        return "VendorCommonParam{" +
                " xmOpCode=" + getXmOpCode() +
                " vendorID=" + Integer.toHexString(vendorID) +
                " productID=" + Integer.toHexString(productID) +
                " customOp=" + customOp +
                " paramData=" + Arrays.toString(getParamData()) +
                '}';
    }
}
