// Stand-in for the vendor account SDK's system-service client: device info is offered only when the system account app is installed.
package com.xiaomi.accountsdk.service;

import android.content.Context;

import com.xiaomi.accountsdk.utils.SystemXiaomiAccountPackageName;

public class PassportCommonServiceClient {
    public static boolean isDeviceInfoSupported(Context context) {
        return SystemXiaomiAccountPackageName.getValid(context) != null;
    }
}
