package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Asks for the target info attributes named by the bits of mask (-1 asks for all). */
public class GetTargetInfoParam extends BaseParam {
    private int mask;

    public int getMask() { return mask; }
    public void setMask(int mask) { this.mask = mask; }

    public GetTargetInfoParam(int mask) {
        this.mask = mask;
    }

    @Override
    public byte[] getParamData() {
        return com.xiaomi.aivsbluetoothsdk.utils.CHexConver.intToBigBytes(mask);
    }
}
