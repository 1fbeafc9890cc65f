// Stand-in for the vendor account SDK's device-id manager: the hashed ANDROID_ID, and where that id came from.
package com.xiaomi.accountsdk.hasheddeviceidlib;

import com.xiaomi.passport.utils.AccountHelper;

public class AccountDeviceIdManager {
    public enum DeviceIdSource {
        ANDROID_ID(1);

        public final int value;

        DeviceIdSource(int value) {
            this.value = value;
        }
    }

    private static final AccountDeviceIdManager INSTANCE = new AccountDeviceIdManager();

    public static AccountDeviceIdManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return AccountHelper.getHashedDeviceId();
    }

    public DeviceIdSource getDeviceIdSource() {
        return DeviceIdSource.ANDROID_ID;
    }
}
