/*
 * Models an EnterUpdateMode reply: an unsigned result byte that doubles as the can-update flag,
 * and an offset, length and CRC32 value supplied afterwards through setters.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the EnterUpdateMode command. */
public class EnterUpdateModeResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The result byte read as this reply's flag. */
    public int getCanUpdateFlag() { return result; }

    public EnterUpdateModeResponse() {
    }


    public EnterUpdateModeResponse(byte result) {
        // The result is masked to 0..255 and shared with getCanUpdateFlag, so (byte) 0xFE reads
        // back as 254 from both.
        this.result = result & 0xFF;
    }

    /**
     * Offset, length and CRC32 flag default to 0 until they are set.
     */
    private int firstDataOffsetAddr;

    public int getFirstDataOffsetAddr() { return firstDataOffsetAddr; }

    public void setFirstDataOffsetAddr(int firstDataOffsetAddr) { this.firstDataOffsetAddr = firstDataOffsetAddr; }

    private int firstDataLen;

    public int getFirstDataLen() { return firstDataLen; }

    public void setFirstDataLen(int firstDataLen) { this.firstDataLen = firstDataLen; }

    private int cRC32Flag;

    public int getCRC32Flag() { return cRC32Flag; }

    public void setCRC32Flag(int cRC32Flag) { this.cRC32Flag = cRC32Flag; }
}
