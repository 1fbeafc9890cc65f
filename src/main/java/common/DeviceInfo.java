/*
 * Plain holder for a device's name, model and connection state, where the is* checks compare state
 * with the STATE_ constants.
 */
package common;

public class DeviceInfo {
    public String deviceName;
    public String deviceModel;

    /**
     * Starts as STATE_UNKNOWN (0), for which isOnline, isOffline and isSyncing all return false.
     * setState stores any int without checking it.
     */
    public int state = DeviceInfo.STATE_UNKNOWN;

    // Device state
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_OFFLINE = -1;
    public static final int STATE_ONLINE = 1;
    public static final int STATE_SYNCING = 2;

    public DeviceInfo() {
    }

    public boolean isOnline() {
        return state == STATE_ONLINE;
    }

    public boolean isOffline() {
        return state == STATE_OFFLINE;
    }

    public boolean isSyncing() {
        return state == STATE_SYNCING;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DeviceInfo(String name, String model) {
        this.deviceName = name;
        this.deviceModel = model;
    }
}
