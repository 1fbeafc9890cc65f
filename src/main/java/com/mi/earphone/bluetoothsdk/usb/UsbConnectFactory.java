package com.mi.earphone.bluetoothsdk.usb;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Each get() call returns a new UsbConnectImpl; only this factory is shared.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class UsbConnectFactory implements h_2<UsbConnectImpl> {
    @Override
    public UsbConnectImpl get() {
        return provideUsbConnect();
    }

    public static UsbConnectFactory getInstance() {
        return UsbConnectFactory.SingletonHolder.INSTANCE;
    }

    public static UsbConnectImpl provideUsbConnect() {
        return new UsbConnectImpl();
    }

    /**
     * Initialized once, on first use, so INSTANCE is created lazily.
     */
    public static final class SingletonHolder {
        public static final UsbConnectFactory INSTANCE = new UsbConnectFactory();

        public static UsbConnectFactory getInstance() {
            return INSTANCE;
        }
    }
}
