package com.xiaomi.aivsbluetoothsdk.utils;

/** Slices of a BLE scan record. */
public class ScanRecordUtil {

    public static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(scanRecord, start, out, 0, length);
        return out;
    }
}
