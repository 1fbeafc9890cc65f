// Stand-in for the vendor phone-number SDK's ROM helper (obfuscated name d): c() tells whether this is the vendor OS.
package com.xiaomi.phonenum.utils;

public class d {
    public static boolean c() {
        return RomUtil.isXiaoMiRom();
    }
}
