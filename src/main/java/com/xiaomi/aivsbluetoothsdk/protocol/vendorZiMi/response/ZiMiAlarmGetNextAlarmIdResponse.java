package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.*;

import java.util.List;


/** Reply of the ZiMiAlarmGetNextAlarmId vendor command, read from its raw payload. */
public class ZiMiAlarmGetNextAlarmIdResponse extends VendorCommonResponse {

    private int alramId;

    public int getAlramId() { return alramId; }

    public void setAlramId(int alramId) { this.alramId = alramId; }
}
