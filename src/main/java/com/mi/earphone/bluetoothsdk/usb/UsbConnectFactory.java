/*
 * Supplies UsbConnectImpl objects to Dagger: get and provideUsbConnect both construct a new
 * instance on each call, while the factory itself is one shared object.
 */
package com.mi.earphone.bluetoothsdk.usb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UsbConnectFactory implements Factory<UsbConnectImpl> {
    @Override
    public UsbConnectImpl get() {
        return provideUsbConnect();
    }

    public static UsbConnectFactory getInstance() {
        // The holder class loads on first access, so INSTANCE is created only when a factory is
        // first requested.
        return UsbConnectFactory.SingletonHolder.INSTANCE;
    }

    public static UsbConnectImpl provideUsbConnect() {
        return new UsbConnectImpl();
    }

    public static final class SingletonHolder {
        public static final UsbConnectFactory INSTANCE = new UsbConnectFactory();

        public static UsbConnectFactory getInstance() {
            return INSTANCE;
        }
    }
}
