package com.xiaomi.aivsbluetoothsdk.constant;

/** Earphones built on other vendors' chips that the engine treats apart. */
public class ThirdPartyVendor {
    /** The JL S18 board (the product the engine builds JieLi commands for). */
    public static boolean checkS18Compatibility(int vid, int pid) {
        return vid == 10007 && pid == 13500;
    }

    /** K76: its ids appear nowhere in the app, so no scanned device is taken for one. */
    public static boolean isK76(int vid, int pid) {
        return false;
    }
}
