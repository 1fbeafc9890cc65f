/*
 * Models an EnterLogReadingMode reply: the result byte, read unsigned and also returned as the
 * can-read-log flag, plus status, side, offset, length and CRC32 values that are filled in through
 * setters.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the EnterLogReadingMode command. */
public class EnterLogReadingModeResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    /** The result byte read as this reply's flag. */
    public int getCanReadLogFlag() { return result; }

    public EnterLogReadingModeResponse() {
    }


    public EnterLogReadingModeResponse(byte result) {
        // Masked to 0..255; getCanReadLogFlag returns this same field, so setResult changes both.
        this.result = result & 0xFF;
    }

    /**
     * This field and the ones below stay 0 unless their setter is called; no constructor sets
     * them.
     */
    private int deviceStatus;

    public int getDeviceStatus() { return deviceStatus; }

    public void setDeviceStatus(int deviceStatus) { this.deviceStatus = deviceStatus; }

    private int masterIsLeftOrRightFlag;

    public int getmasterIsLeftOrRightFlag() { return masterIsLeftOrRightFlag; }

    public void setmasterIsLeftOrRightFlag(int masterIsLeftOrRightFlag) { this.masterIsLeftOrRightFlag = masterIsLeftOrRightFlag; }

    /**
     * Offset and total length are plain ints with no range check here.
     */
    private int firstDataOffsetAddr;

    public int getFirstDataOffsetAddr() { return firstDataOffsetAddr; }

    public void setFirstDataOffsetAddr(int firstDataOffsetAddr) { this.firstDataOffsetAddr = firstDataOffsetAddr; }

    private int totaltDataLen;

    public int getTotaltDataLen() { return totaltDataLen; }

    public void setTotaltDataLen(int totaltDataLen) { this.totaltDataLen = totaltDataLen; }

    private int cRC32Flag;

    public int getCRC32Flag() { return cRC32Flag; }

    public void setCRC32Flag(int cRC32Flag) { this.cRC32Flag = cRC32Flag; }
}
