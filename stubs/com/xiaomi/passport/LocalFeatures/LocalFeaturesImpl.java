// Stand-in for the vendor account SDK's local-features manager factory.
package com.xiaomi.passport.LocalFeatures;

import android.content.Context;

public class LocalFeaturesImpl implements MiLocalFeaturesManager {
    public static MiLocalFeaturesManager get(Context context) {
        return new LocalFeaturesImpl();
    }
}
