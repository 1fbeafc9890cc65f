/*
 * Models a FirmwareUpdateBlock reply: an unsigned result plus the next block's offset and length
 * and a send delay in milliseconds, the last three set through setters.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the FirmwareUpdateBlock command. */
public class FirmwareUpdateBlockResponse extends CommonResponse {
    private int result;

    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public FirmwareUpdateBlockResponse() {
    }


    public FirmwareUpdateBlockResponse(byte result) {
        // (byte) 0xC8 is stored as 200 after masking.
        this.result = result & 0xFF;
    }

    /**
     * The next-block offset, length and delay start at 0 and change only through their setters, so
     * a reply built from the byte alone reports all three as 0.
     */
    private int nextUpdateBlockOffsetAddr;

    public int getNextUpdateBlockOffsetAddr() { return nextUpdateBlockOffsetAddr; }

    public void setNextUpdateBlockOffsetAddr(int nextUpdateBlockOffsetAddr) { this.nextUpdateBlockOffsetAddr = nextUpdateBlockOffsetAddr; }

    private int nextUpdateBlockLen;

    public int getNextUpdateBlockLen() { return nextUpdateBlockLen; }

    public void setNextUpdateBlockLen(int nextUpdateBlockLen) { this.nextUpdateBlockLen = nextUpdateBlockLen; }

    private int sendDelayMs;

    public int getSendDelayMs() { return sendDelayMs; }

    public void setSendDelayMs(int sendDelayMs) { this.sendDelayMs = sendDelayMs; }
}
