/*
 * Sends an app info value as a single byte and accepts it as an int or as a byte.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the NotifyAppInfo command. */
public class NotifyAppInfoParam extends BaseParam {
    private int appInfo;

    public int getAppInfo() { return appInfo; }
    public void setAppInfo(int appInfo) { this.appInfo = appInfo; }

    public NotifyAppInfoParam(int appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Masks with 0xFF so a negative byte becomes 0 to 255: (byte) -1 is stored as 255, not -1.
     */
    public NotifyAppInfoParam(byte appInfo) {
        this(appInfo & 0xFF);
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits are written, so either constructor yields the same byte on the wire.
        out.write(appInfo);
        return out.toByteArray();
    }
}
