/*
 * Masks a 17-character MAC for logs, keeping the first and last two octets; any other input yields
 * null.
 */
package com.xiaomi.aivsbluetoothsdk.utils;

public class MacAddressUtils {
    public static String log(String address) {
        if (address == null || address.length() != "00:00:00:00:00:00".length()) {
            return null;
        }
        return address.substring(0, 2) + ":XX:XX:XX:" + address.substring(12);
    }
}
