/*
 * Holds the MTU value from a SettingsMtu reply, set by the one constructor and stored without a
 * range check.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the SettingsMtu command. */
public class SettingsMtuResponse extends CommonResponse {
    private int mtu;

    public int getMtu() { return mtu; }
    public void setMtu(int mtu) { this.mtu = mtu; }

    public SettingsMtuResponse(int mtu) {
        this.mtu = mtu;
    }

}
