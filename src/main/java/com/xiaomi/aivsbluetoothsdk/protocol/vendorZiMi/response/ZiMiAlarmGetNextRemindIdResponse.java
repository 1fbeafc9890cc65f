package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.*;

import java.util.List;


/** Reply of the ZiMiAlarmGetNextRemindId vendor command, read from its raw payload. */
public class ZiMiAlarmGetNextRemindIdResponse extends VendorCommonResponse {

    private int remindId;

    public int getRemindId() { return remindId; }

    public void setRemindId(int remindId) { this.remindId = remindId; }
}
