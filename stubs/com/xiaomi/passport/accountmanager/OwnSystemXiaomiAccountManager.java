// Stand-in for the vendor account SDK's system-account adapter; with no system account app it keeps the app's own store.
package com.xiaomi.passport.accountmanager;

import android.content.Context;

public class OwnSystemXiaomiAccountManager extends OwnAppXiaomiAccountManager {
    public OwnSystemXiaomiAccountManager(Context context) {
        super(context);
    }
}
