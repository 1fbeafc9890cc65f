/*
 * Gathers device status reports: each setter stores its value and adds a fixed event code to
 * eventList, so a reader can see which values were reported. The raw packet bytes are kept in
 * paramData exactly as given and are not parsed into the fields here.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;

import java.util.HashSet;

public class ReportDeviceStatusParam extends BaseParam {
    private byte[] paramData;
    private int ancStatus;
    private int localRecord;
    /**
     * Stays -1 until setTwsStatus is called.
     */
    private int twsStatus = -1;

    private int[] mulQuantity;

    /**
     * Codes added by the setters: setMulQuantity adds 0, setTwsStatus 1, setLocalRecord 2 and
     * setAncStatus 4. Because this is a set, repeated calls to one setter leave a single entry.
     * Nothing in this class removes entries.
     */
    private HashSet<Integer> eventList = new HashSet<>();

    @Override
    public byte[] getParamData() {
        return paramData;
    }

    @Override
    public void setParamData(byte[] data) {
        this.paramData = data;
    }

    public int getTwsStatus() {
        return twsStatus;
    }

    public int getAncStatus() {
        return ancStatus;
    }

    public void setAncStatus(int ancStatus) {
        this.ancStatus = ancStatus;
        eventList.add(4);

    }

    public int getLocalRecord() {
        return localRecord;
    }


    public void setLocalRecord(int localRecord) {
        this.localRecord = localRecord;
        eventList.add(2);
    }
    public void setTwsStatus(int status) {
        twsStatus = status;
        eventList.add(1);
    }
    public int[] getMulQuantity() {
        return this.mulQuantity;
    }
    public void setMulQuantity(int[] quantity) {
        this.mulQuantity = quantity;
        eventList.add(0);
    }

    /**
     * Returns the set itself, not a copy, so a caller's changes show up in this object.
     */
    public HashSet<Integer> getEventList() {
        return this.eventList;
    }
}
