// Stand-in for the vendor account SDK's entry: records the init parameters.
package com.xiaomi.passport;

import android.app.Application;
import android.content.Context;

import com.xiaomi.accountsdk.account.XMPassportSettings;

public class PassportSDK {
    private static SDKInitParams sParams;

    public static class SDKInitParams {
        public final boolean useSystemAccount;
        public final boolean isInternational;

        public SDKInitParams(boolean useSystemAccount, boolean isInternational) {
            this.useSystemAccount = useSystemAccount;
            this.isInternational = isInternational;
        }
    }

    public static void init(Context context, SDKInitParams params) {
        XMPassportSettings.ensureApplicationContext((Application) context.getApplicationContext());
        sParams = params;
    }

    public static SDKInitParams getParams() {
        return sParams;
    }
}
