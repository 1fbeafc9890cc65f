// Stand-in for the passport SDK's URL helper: an address with query parameters added.
package com.xiaomi.passport.utils;

import android.net.Uri;

import java.util.Map;

public class AnyUrl {
    public static String make(String url, Map<String, String> params) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
        return b.build().toString();
    }
}
