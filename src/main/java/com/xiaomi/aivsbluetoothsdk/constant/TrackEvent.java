package com.xiaomi.aivsbluetoothsdk.constant;

/** Names for a device's connect failure reason (BluetoothDeviceInfo/BluetoothDeviceExt failed reason), for the logs. */
public class TrackEvent {
    public static String getConnectFailReasonString(int reason) {
        switch (reason) {
            case 0:
                return "none";
            case 769:
                return "ble auth failed";
            case 770:
                return "spp auth failed";
            default:
                return "reason 0x" + Integer.toHexString(reason);
        }
    }
}
