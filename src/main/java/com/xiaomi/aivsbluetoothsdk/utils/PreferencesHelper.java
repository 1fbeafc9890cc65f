/*
 * Gives the SDK one private SharedPreferences file, and writes or removes string values in it by
 * key.
 */
package com.xiaomi.aivsbluetoothsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The engine's own key-value store (device virtual addresses by BLE address). */
public class PreferencesHelper {
    private static final String NAME = "bluetooth_sdk";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(Context context, String key, String value) {
        // apply updates the in-memory store at once and writes to disk in the background, without
        // reporting any failure.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }
}
