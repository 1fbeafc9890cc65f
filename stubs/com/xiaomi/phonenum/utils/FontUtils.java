// Stand-in for the vendor phone-number SDK's font helper: whether text is drawn with a bold typeface.
package com.xiaomi.phonenum.utils;

public class FontUtils {
    public static boolean useBoldTypeface() {
        return true;
    }

    public static boolean isDefaultBoldRequired() {
        return false;
    }
}
