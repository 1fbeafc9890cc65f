package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;

/**
 * Asks for one block of the earphone log: which earbud (leftOrRight), the block's offset and
 * length, and whether the block carries a CRC32. Sent as side(1), offset(4), length(2), crc flag(1).
 */
public class ReadLogUploadBlockParam extends BaseParam {
    private int leftOrRight;
    private short nextUpdateBlockLen;
    private int nextUpdateBlockOffsetAddr;
    private int cRC32Flag;

    public ReadLogUploadBlockParam() {
    }

    public int getleftOrRight() { return leftOrRight; }
    public void setleftOrRight(int leftOrRight) { this.leftOrRight = leftOrRight; }
    public short getnextUpdateBlockLen() { return nextUpdateBlockLen; }
    public void setnextUpdateBlockLen(short len) { this.nextUpdateBlockLen = len; }
    public int getnextUpdateBlockOffsetAddr() { return nextUpdateBlockOffsetAddr; }
    public void setnextUpdateBlockOffsetAddr(int addr) { this.nextUpdateBlockOffsetAddr = addr; }
    public int getCRC32Flag() { return cRC32Flag; }
    public void setCRC32Flag(int flag) { this.cRC32Flag = flag; }

    @Override
    public byte[] getParamData() {
        byte[] offset = CHexConver.intToBigBytes(nextUpdateBlockOffsetAddr);
        byte[] len = CHexConver.int2byte2(nextUpdateBlockLen);
        return new byte[]{(byte) leftOrRight, offset[0], offset[1], offset[2], offset[3], len[0], len[1], (byte) cRC32Flag};
    }
}
