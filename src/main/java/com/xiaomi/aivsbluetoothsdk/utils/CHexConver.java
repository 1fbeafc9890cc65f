package com.xiaomi.aivsbluetoothsdk.utils;

/** Byte, int, hex and address conversions used by the device protocol (big-endian on the wire). */
public class CHexConver {

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }

    /** Two bytes, high first, as an unsigned int. */
    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Up to four bytes, high first, as an int; 0 for null or empty. */
    public static int bytesToInt(byte[] data) {
        int value = 0;
        if (data == null) return 0;
        for (int i = 0; i < data.length && i < 4; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /** The value's low byte as a one-byte array. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value};
    }

    /** The value as four bytes, high first. */
    public static byte[] intToBigBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The value's low 16 bits as two bytes, high first. */
    public static byte[] int2byte2(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static String intToHexString(int value) {
        return Integer.toHexString(value);
    }

    /** The first len bytes as space-separated upper-case hex. */
    public static String byte2HexStr(byte[] data, int len) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < data.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The eight bits of b as 0/1 bytes, highest bit first. */
    public static byte[] getBooleanArray(byte b) {
        byte[] out = new byte[8];
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) (b & 1);
            b = (byte) (b >> 1);
        }
        return out;
    }

    /** The eight bits of b as 0/1 bytes, index i holding bit i. */
    public static byte[] getBooleanArrayBig(byte b) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) ((b >> i) & 1);
        }
        return out;
    }

    /** Two hex characters as one byte. */
    public static byte decodeHexChar(char high, char low) {
        return (byte) ((Character.digit(high, 16) << 4) | Character.digit(low, 16));
    }

    /** Hex text (spaces and colons allowed) as bytes; empty for null. */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) return new byte[0];
        String s = hex.replace(" ", "").replace(":", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = decodeHexChar(s.charAt(2 * i), s.charAt(2 * i + 1));
        }
        return out;
    }

    /** Six bytes as a "AA:BB:CC:DD:EE:FF" address; null if not six bytes. */
    public static String hexDataCovetToAddress(byte[] data) {
        if (data == null || data.length != 6) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /** A "AA:BB:CC:DD:EE:FF" address as six bytes. */
    public static byte[] addressCovertToByteArray(String address) {
        return hexStringToByteArray(address);
    }
}
