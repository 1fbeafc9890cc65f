package com.mi.earphone.device.manager;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Each get() call returns a new DeviceManagerPageHelperImpl; the factory itself is the only shared
 * object.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class DeviceManagerPageHelperFactory implements h_2<DeviceManagerPageHelperImpl> {
    @Override
    public DeviceManagerPageHelperImpl get() {
        return provideDeviceManagerPageHelper();
    }

    public static DeviceManagerPageHelperFactory getInstance() {
        return DeviceManagerPageHelperFactory.SingletonHolder.INSTANCE;
    }

    public static DeviceManagerPageHelperImpl provideDeviceManagerPageHelper() {
        return new DeviceManagerPageHelperImpl();
    }

    /**
     * The JVM runs this holder's initializer once, on first access, so INSTANCE is created lazily.
     */
    public static final class SingletonHolder {
        public static final DeviceManagerPageHelperFactory INSTANCE = new DeviceManagerPageHelperFactory();

        public static DeviceManagerPageHelperFactory getInstance() {
            return INSTANCE;
        }
    }
}
