/*
 * Holds the op value of a DeviceNotifyOp reply; the only constructor requires it, so there is no
 * empty instance to fill in later.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the DeviceNotifyOp command. */
public class DeviceNotifyOpResponse extends CommonResponse {
    private int op;

    public int getOp() { return op; }
    public void setOp(int op) { this.op = op; }

    public DeviceNotifyOpResponse(int op) {
        this.op = op;
    }

}
