package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;

/**
 * The phone's answer when the earphone asks for the host's target info: the attributes the mask
 * asks for, as length/type/value records like the earphone's own target info.
 */
public class GetHostInfoResponse extends GetTargetInfoResponse {
    /** Attribute type of the fast-mode flag. */
    public static final int TYPE_FAST_MODE = 0;

    private final int mask;
    private int fastModeFlag;

    public GetHostInfoResponse(int mask) {
        this.mask = mask;
    }

    public int getMask() { return mask; }
    public int getFastModeFlag() { return fastModeFlag; }
    public void setFastModeFlag(int fastModeFlag) { this.fastModeFlag = fastModeFlag; }

    @Override
    public byte[] convertPacket() {
        if ((mask & (1 << TYPE_FAST_MODE)) == 0) return new byte[0];
        return new byte[]{2, (byte) TYPE_FAST_MODE, (byte) fastModeFlag};
    }
}
