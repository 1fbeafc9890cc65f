// Stand-in for the vendor account SDK's statistics sink: the instance the SDK reports account events and network quality to.
package com.xiaomi.accountsdk.account.stat;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public abstract class AccountStatInterface {
    private static volatile AccountStatInterface sInstance;

    /** The latest statistics sink made is the one the SDK reports to. */
    protected AccountStatInterface() {
        sInstance = this;
    }

    public static AccountStatInterface getInstance() {
        return sInstance;
    }

    protected Map<String, Object> getDefaultCommonProperty(Context context) {
        Map<String, Object> p = new HashMap<>();
        p.put("package_name", context.getPackageName());
        p.put("sdk_int", Build.VERSION.SDK_INT);
        return p;
    }

    public abstract void enableNetworkAccess(Context context);

    public abstract void setCommonProperty(Map<String, Object> commonProperty);

    public abstract void track(String eventName, Map<String, Object> properties);

    public abstract void trackNetAvailable(NetStatParam netStatParam);

    public abstract void statHttpEvent(String url, long timeCost);

    public abstract void statHttpEvent(String url, Exception e);
}
