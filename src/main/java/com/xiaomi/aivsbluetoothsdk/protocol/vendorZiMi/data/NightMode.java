/*
 * Holds three plain int values of one night mode setting: a status, a start time and an end time.
 * The no-argument constructor leaves all three at 0, and the setters store any value without
 * checks.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data;


/** One NightMode entry of the device. */
public class NightMode {


    public NightMode() {
    }

    private int status;

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    private int startTime;

    public int getStartTime() { return startTime; }

    public void setStartTime(int startTime) { this.startTime = startTime; }

    private int endTime;

    public int getEndTime() { return endTime; }

    public void setEndTime(int endTime) { this.endTime = endTime; }
}
