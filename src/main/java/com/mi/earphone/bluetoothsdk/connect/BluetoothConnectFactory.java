/*
 * Provides BluetoothConnectImpl objects for Dagger through a stateless factory whose one shared
 * instance lives in a holder class.
 */
package com.mi.earphone.bluetoothsdk.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BluetoothConnectFactory implements Factory<BluetoothConnectImpl> {
    @Override
    public BluetoothConnectImpl get() {
        // Delegates to the static provider, so each call builds a new BluetoothConnectImpl; this
        // class does no caching for the Singleton scope recorded above.
        return provideBluetoothConnect();
    }

    public static BluetoothConnectFactory getInstance() {
        // Goes through the holder's accessor; the JVM creates INSTANCE when SingletonHolder is
        // first used.
        return BluetoothConnectFactory.SingletonHolder.getInstance();
    }

    public static BluetoothConnectImpl provideBluetoothConnect() {
        return new BluetoothConnectImpl();
    }

    public static final class SingletonHolder {
        public static final BluetoothConnectFactory INSTANCE = new BluetoothConnectFactory();

        public static BluetoothConnectFactory getInstance() {
            return INSTANCE;
        }
    }
}
