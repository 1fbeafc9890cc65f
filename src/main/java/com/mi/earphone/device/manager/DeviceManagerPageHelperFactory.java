/*
 * Gives Dagger a stateless factory for DeviceManagerPageHelperImpl, reached through one lazily
 * created shared instance.
 */
package com.mi.earphone.device.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceManagerPageHelperFactory implements Factory<DeviceManagerPageHelperImpl> {
    @Override
    public DeviceManagerPageHelperImpl get() {
        // Each get call returns a new DeviceManagerPageHelperImpl from the static provider; this
        // class does not apply the recorded Singleton scope.
        return provideDeviceManagerPageHelper();
    }

    public static DeviceManagerPageHelperFactory getInstance() {
        return DeviceManagerPageHelperFactory.SingletonHolder.INSTANCE;
    }

    public static DeviceManagerPageHelperImpl provideDeviceManagerPageHelper() {
        return new DeviceManagerPageHelperImpl();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static final DeviceManagerPageHelperFactory INSTANCE = new DeviceManagerPageHelperFactory();

        public static DeviceManagerPageHelperFactory getInstance() {
            return INSTANCE;
        }
    }
}
