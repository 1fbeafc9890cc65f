/*
 * Holds the MTU the phone proposes and serializes it to two bytes through CHexConver.int2byte2.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** The MTU the phone proposes, two bytes. */
public class SettingsMtuParam extends BaseParam {
    private int mtu;

    public int getMtu() { return mtu; }
    public void setMtu(int mtu) { this.mtu = mtu; }

    public SettingsMtuParam(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public byte[] getParamData() {
        // The byte order of the payload is whatever int2byte2 produces.
        return com.xiaomi.aivsbluetoothsdk.utils.CHexConver.int2byte2(mtu);
    }
}
