package com.xiaomi.aivsbluetoothsdk.db;

import java.util.HashMap;

/**
 * Scan Interface Scan Configuration
 */

public class ScanConfig {

    /**
     * The extras map lives inside this TrackPoint, so setMap and getMap pass straight through to
     * it.
     */
    private TrackPoint trackPoint = new TrackPoint();

    /**
     * Whether the BLE scan is performed in low power consumption mode
     */
    private boolean bleLowPowerScan;

    /**
     * Callback interval while scanning
     */
    private long reportDelayMillis;

    /**
     * The Sink type to be searched for:
     *      com.xiaomi.aivsbluetoothsdk.constant.RCSP#SCAN_TYPE_FLAG_PHONE_VIRTUAL_ADDRESS
     *      com.xiaomi.aivsbluetoothsdk.constant.RCSP#SCAN_TYPE_FLAG_CONTENT
     *      com.xiaomi.aivsbluetoothsdk.constant.RCSP#SCAN_TYPE_FLAG_PAIRED
     *      com.xiaomi.aivsbluetoothsdk.constant.RCSP#SCAN_TYPE_FLAG_VID_AND_PID
     */
    private int type;

    /**
     * Scan Timeout
     */
    private int timeout;

    /**
     * RSSI threshold of scanned headphones
     */
    private int rssiThreshold;

    /**
     * Whether to report the scan results in real time
     */
    private boolean isRealtimeScanReport;

    public boolean isRealtimeScanReport() {
        return isRealtimeScanReport;
    }

    public void setRealtimeScanReport(boolean realtimeScanReport) {
        isRealtimeScanReport = realtimeScanReport;
    }

    public void setBleLowPowerScan(boolean bleLowPowerScan) {
        this.bleLowPowerScan = bleLowPowerScan;
    }

    public void setReportDelayMillis(long reportDelayMillis) {
        this.reportDelayMillis = reportDelayMillis;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRssiThreshold(int rssiThreshold) {
        this.rssiThreshold = rssiThreshold;
    }

    /**
     * The map is passed on by reference; later edits the caller makes to it are visible through
     * getMap.
     */
    public void setMap(HashMap<String, Object> map) {
        trackPoint.setExtras(map);
    }

    public HashMap<String, Object> getMap() {
        return trackPoint.getExtras();
    }

    public boolean isBleLowPowerScan() {
        return bleLowPowerScan;
    }

    public long getReportDelayMillis() {
        return reportDelayMillis;
    }

    public int getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRssiThreshold() {
        return rssiThreshold;
    }
}
