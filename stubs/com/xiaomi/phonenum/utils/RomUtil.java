// Stand-in for the vendor phone-number SDK's ROM check: reads the vendor OS version property.
package com.xiaomi.phonenum.utils;

import android.os.Build;

public class RomUtil {
    public static boolean isXiaoMiRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
