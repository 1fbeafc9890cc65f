/*
 * Holds the state of one countdown as five plain ints: a status, a total time as minutes and
 * seconds, and a second pair of minutes and seconds. The class keeps the two pairs separate and
 * never adds or compares them.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data;


/** One ZiMiCountdown entry of the device. */
public class ZiMiCountdown {


    /**
     * Leaves all five fields at 0 until the setters are called.
     */
    public ZiMiCountdown() {
    }

    private int countdownStatus;

    public int getCountdownStatus() { return countdownStatus; }

    public void setCountdownStatus(int countdownStatus) { this.countdownStatus = countdownStatus; }

    private int totalCountdownMinute;

    public int getTotalCountdownMinute() { return totalCountdownMinute; }

    public void setTotalCountdownMinute(int totalCountdownMinute) { this.totalCountdownMinute = totalCountdownMinute; }

    /**
     * Seconds are stored apart from minutes with no carry, so a value of 75 stays 75.
     */
    private int totalCountdownSecond;

    public int getTotalCountdownSecond() { return totalCountdownSecond; }

    public void setTotalCountdownSecond(int totalCountdownSecond) { this.totalCountdownSecond = totalCountdownSecond; }

    private int countdownMinute;

    public int getCountdownMinute() { return countdownMinute; }

    public void setCountdownMinute(int countdownMinute) { this.countdownMinute = countdownMinute; }

    private int countdownSecond;

    public int getCountdownSecond() { return countdownSecond; }

    public void setCountdownSecond(int countdownSecond) { this.countdownSecond = countdownSecond; }
}
