/*
 * Holds a decoded reminder list reply: a count, an isRemanent flag and the ZiMiRemind entries,
 * each stored as the setters give it.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.*;

import java.util.List;


/** Reply of the ZiMiAlarmGetReminds vendor command, read from its raw payload. */
public class ZiMiAlarmGetRemindsResponse extends VendorCommonResponse {

    private int number;

    public int getNumber() { return number; }

    public void setNumber(int number) { this.number = number; }

    private boolean isRemanent;

    public boolean isIsRemanent() { return isRemanent; }

    public void setIsRemanent(boolean isRemanent) { this.isRemanent = isRemanent; }

    /**
     * Null until setRemindList is called. The list is kept by reference, and number is never
     * checked against its size.
     */
    private List<ZiMiRemind> remindList;

    public List<ZiMiRemind> getRemindList() { return remindList; }

    public void setRemindList(List<ZiMiRemind> remindList) { this.remindList = remindList; }
}
