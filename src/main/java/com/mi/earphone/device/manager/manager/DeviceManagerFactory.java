/*
 * Supplies DeviceManagerImpl instances to Dagger. Each get() calls newDeviceManager and so builds
 * a fresh object, because this factory keeps no cache even though its metadata records Singleton
 * scope. The factory holds no state, so create() always returns the one holder instance.
 */
package com.mi.earphone.device.manager.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceManagerFactory implements Factory<DeviceManagerImpl> {
  @Override
  public DeviceManagerImpl get() {
    return newDeviceManager();
  }

  public static DeviceManagerFactory create() {
    return SingletonHolder.getInstance();
  }

  public static DeviceManagerImpl newDeviceManager() {
    return new DeviceManagerImpl();
  }

  public static final class SingletonHolder {
    public static final DeviceManagerFactory INSTANCE = new DeviceManagerFactory();

    public static DeviceManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
