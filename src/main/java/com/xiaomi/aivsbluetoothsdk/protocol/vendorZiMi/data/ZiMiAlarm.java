/*
 * Holds the settings of one alarm as plain values: an ID, an hour and minute, a start date, repeat
 * and weekday settings, an actived flag, a tone, an after-activation action, lazy time settings
 * and a byte array of comments. No setter checks ranges, so any int is stored exactly as given.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data;


/** One ZiMiAlarm entry of the device. */
public class ZiMiAlarm {


    /**
     * Leaves every int field at 0 and comments at null; callers fill the fields in through the
     * setters.
     */
    public ZiMiAlarm() {
    }

    private int alarmID;

    public int getAlarmID() { return alarmID; }

    public void setAlarmID(int alarmID) { this.alarmID = alarmID; }

    private int alarmHour;

    public int getAlarmHour() { return alarmHour; }

    public void setAlarmHour(int alarmHour) { this.alarmHour = alarmHour; }

    private int alarmMinute;

    public int getAlarmMinute() { return alarmMinute; }

    public void setAlarmMinute(int alarmMinute) { this.alarmMinute = alarmMinute; }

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

    /**
     * Kept as one whole int; this class never splits it into separate bits.
     */
    private int weekMask;

    public int getWeekMask() { return weekMask; }

    public void setWeekMask(int weekMask) { this.weekMask = weekMask; }

    private int actived;

    public int getActived() { return actived; }

    public void setActived(int actived) { this.actived = actived; }

    private int toneSeq;

    public int getToneSeq() { return toneSeq; }

    public void setToneSeq(int toneSeq) { this.toneSeq = toneSeq; }

    private int afterActiveAction;

    public int getAfterActiveAction() { return afterActiveAction; }

    public void setAfterActiveAction(int afterActiveAction) { this.afterActiveAction = afterActiveAction; }

    private int lazyTime;

    public int getLazyTime() { return lazyTime; }

    public void setLazyTime(int lazyTime) { this.lazyTime = lazyTime; }

    private int lazyRepeatTimes;

    public int getLazyRepeatTimes() { return lazyRepeatTimes; }

    public void setLazyRepeatTimes(int lazyRepeatTimes) { this.lazyRepeatTimes = lazyRepeatTimes; }

    /**
     * The array is not copied: setComments keeps the caller's array and getComments hands back
     * that same array, so a change made by either side shows in both.
     */
    private byte[] comments;

    public byte[] getComments() { return comments; }

    public void setComments(byte[] comments) { this.comments = comments; }
}
