package com.mi.earphone.bluetoothsdk.connect;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Each get() call returns a new BluetoothConnectImpl; only the factory instance is shared.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class BluetoothConnectFactory implements h_2<BluetoothConnectImpl> {
    @Override
    public BluetoothConnectImpl get() {
        return provideBluetoothConnect();
    }

    public static BluetoothConnectFactory getInstance() {
        return BluetoothConnectFactory.SingletonHolder.getInstance();
    }

    public static BluetoothConnectImpl provideBluetoothConnect() {
        return new BluetoothConnectImpl();
    }

    /**
     * Initialized once, on first use, so INSTANCE is created lazily.
     */
    public static final class SingletonHolder {
        public static final BluetoothConnectFactory INSTANCE = new BluetoothConnectFactory();

        public static BluetoothConnectFactory getInstance() {
            return INSTANCE;
        }
    }
}
