// Stand-in for the passport UI SDK's avatar cache: where a downloaded avatar of an address is kept.
package com.xiaomi.passport.ui.settings.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.passport.encrypt.SHA256;

import java.io.File;

public class NetworkCircleImageSaver {
    public static File getDefaultNetworkImageCacheFile(Context context, String address) {
        if (TextUtils.isEmpty(address)) return null;
        return new File(new File(context.getCacheDir(), "passport_avatar"), SHA256.getAsHexString(address));
    }
}
