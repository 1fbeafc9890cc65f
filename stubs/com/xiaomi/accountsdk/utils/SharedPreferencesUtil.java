// Stand-in for the vendor account SDK's string store over one SharedPreferences file.
package com.xiaomi.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
