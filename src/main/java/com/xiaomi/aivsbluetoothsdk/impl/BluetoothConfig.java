package com.xiaomi.aivsbluetoothsdk.impl;

import java.util.HashMap;
import java.util.Map;

/** Named settings handed to the engine ("rcsp.log.callback", "rcsp.comm.way", ...). */
public class BluetoothConfig {
    private final Map<String, Object> values = new HashMap<>();

    public void putObject(String key, Object value) {
        values.put(key, value);
    }

    public void putBytes(String key, byte[] value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public Object getObject(String key) {
        return values.get(key);
    }

    public byte[] getBytes(String key) {
        Object v = values.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    /** The int under key, or 0 when it is missing or not a number. */
    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** The boolean under key, or false when it is missing. */
    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
