/*
 * Models one ReadLogUploadBlock reply: an unsigned first byte that is also read as the side flag,
 * the device status, a CRC32 flag and result, and a copied slice of the block's log bytes.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the ReadLogUploadBlock command. */
public class ReadLogUploadBlockResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The first reply byte names the earbud (left or right) whose log this block is from. */
    public int getmasterIsLeftOrRightFlag() { return result; }

    public ReadLogUploadBlockResponse() {
    }


    public ReadLogUploadBlockResponse(byte result) {
        // Masked to 0..255; getmasterIsLeftOrRightFlag returns this same field.
        this.result = result & 0xFF;
    }

    private int deviceStatus;

    public int getDeviceStatus() { return deviceStatus; }

    public void setDeviceStatus(int deviceStatus) { this.deviceStatus = deviceStatus; }

    private int cRC32Flag;

    public int getCRC32Flag() { return cRC32Flag; }

    public void setCRC32Flag(int cRC32Flag) { this.cRC32Flag = cRC32Flag; }

    private int cRC32Result;

    public int getCRC32Result() { return cRC32Result; }

    public void setCRC32Result(int cRC32Result) { this.cRC32Result = cRC32Result; }

    private byte[] logUploadBlockData;

    public byte[] getlogUploadBlockData() { return logUploadBlockData; }

    public void setlogUploadBlockData(byte[] data, int len) {
        // Arrays.copyOf takes the first len bytes into a new array, so later writes to data don't
        // show here; a len beyond data's length pads with zeros and a negative len throws.
        this.logUploadBlockData = java.util.Arrays.copyOf(data, len);
    }
}
