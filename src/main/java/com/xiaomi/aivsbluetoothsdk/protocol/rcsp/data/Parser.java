package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data;

/** Turns an array of items into their wire bytes and back. */
public abstract class Parser<T> {

    public abstract int minLength();

    public abstract byte[] serialize(T[] items);

    public abstract T[] parseArray(byte[] src);

    /** Wire bytes of the items; empty for null. */
    public final byte[] encode(T[] items) {
        return items == null ? new byte[0] : serialize(items);
    }

    /** The items in src, or null when src is shorter than minLength. */
    public final T[] decode(byte[] src) {
        if (src == null || src.length < minLength()) return null;
        return parseArray(src);
    }
}
