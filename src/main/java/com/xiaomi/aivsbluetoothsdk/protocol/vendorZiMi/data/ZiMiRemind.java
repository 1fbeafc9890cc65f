/*
 * Holds one reminder as plain values: an ID, an hour and minute, a start date, a repeatTimes
 * value, a weekday mask, a tone number and a byte array of comments. It has the same fields as the
 * alarm entry, minus the actived flag, the after-activation action and the lazy settings.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data;


/** One ZiMiRemind entry of the device. */
public class ZiMiRemind {


    /**
     * Leaves each int at 0 and comments at null.
     */
    public ZiMiRemind() {
    }

    private int remindID;

    public int getRemindID() { return remindID; }

    public void setRemindID(int remindID) { this.remindID = remindID; }

    private int remindHour;

    public int getRemindHour() { return remindHour; }

    public void setRemindHour(int remindHour) { this.remindHour = remindHour; }

    private int remindMinute;

    public int getRemindMinute() { return remindMinute; }

    public void setRemindMinute(int remindMinute) { this.remindMinute = remindMinute; }

    private int startYear;

    public int getStartYear() { return startYear; }

    public void setStartYear(int startYear) { this.startYear = startYear; }

    private int startMonth;

    public int getStartMonth() { return startMonth; }

    public void setStartMonth(int startMonth) { this.startMonth = startMonth; }

    private int startDay;

    public int getStartDay() { return startDay; }

    public void setStartDay(int startDay) { this.startDay = startDay; }

    private int repeatTimes;

    public int getRepeatTimes() { return repeatTimes; }

    public void setRepeatTimes(int repeatTimes) { this.repeatTimes = repeatTimes; }

    private int weekMask;

    public int getWeekMask() { return weekMask; }

    public void setWeekMask(int weekMask) { this.weekMask = weekMask; }

    private int toneSeq;

    public int getToneSeq() { return toneSeq; }

    public void setToneSeq(int toneSeq) { this.toneSeq = toneSeq; }

    /**
     * The array is kept by reference, so both accessors share the caller's array rather than a
     * copy.
     */
    private byte[] comments;

    public byte[] getComments() { return comments; }

    public void setComments(byte[] comments) { this.comments = comments; }
}
