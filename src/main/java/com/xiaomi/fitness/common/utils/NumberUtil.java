package com.xiaomi.fitness.common.utils;

public final class NumberUtil {
    /**
     * @param value The origin float
     * @param scale The scale of the origin float: 10, 100 10000, etc.
     */
    public static String buildFormatPattern(float value, int scale) {
        float remain = Math.abs((int) value - value);
        int decimal = Math.round(remain * scale);

        int format = 0;
        while (scale > 1) {
            scale /= 10;
            format++;
        }

        while (decimal % 10 == 0 && format > 0) {
            format--;
            decimal /= 10;
        }

        return "%." + format + "f";
    }

    /**
     * A simple method to trim all trailing 0's
     */
    public static String trimTrailingZeros(float value) {
        String val = String.valueOf(value);
        // Both trailing zeros and a bare trailing point are removed, so 2.0f gives "2".
        return val.contains(".") ? val.replaceAll("0+?$", "").replaceAll("[.]$", "") : val;
    }

    public static int toUnsignedInt(byte b) {
        return b & 0xff;
    }

    public static short toUnsignedShort(byte b) {
        // The mask keeps only the low 8 bits, so byte -1 gives 255.
        return (short) ((short) b & 0xff);
    }
}
