/*
 * Hands Dagger new DeviceSettingImpl objects from a stateless factory, shared through a lazily
 * initialised holder.
 */
package com.mi.earphone.bluetoothsdk.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceSettingFactory implements Factory<DeviceSettingImpl> {
  @Override
  public DeviceSettingImpl get() {
    // Each call yields a fresh DeviceSettingImpl; this class does not enforce the Singleton scope
    // recorded above.
    return provideDeviceSetting();
  }

  public static DeviceSettingFactory getInstance() {
    // Reads INSTANCE directly rather than through the holder's getInstance; both return the same
    // object.
    return SingletonHolder.INSTANCE;
  }

  public static DeviceSettingImpl provideDeviceSetting() {
    return new DeviceSettingImpl();
  }

  public static final class SingletonHolder {
    public static final DeviceSettingFactory INSTANCE = new DeviceSettingFactory();

    public static DeviceSettingFactory getInstance() {
      return INSTANCE;
    }
  }
}
