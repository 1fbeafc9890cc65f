/*
 * Gives Dagger DeviceRequest objects through the Factory interface. get() delegates to
 * newDeviceRequest, which runs the no-argument constructor on every call, so any Singleton caching
 * named in the metadata happens outside this class. create() returns the single stateless instance
 * kept in SingletonHolder.
 */
package com.mi.earphone.device.manager.net;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceRequestFactory implements Factory<DeviceRequest> {
  @Override
  public DeviceRequest get() {
    return newDeviceRequest();
  }

  public static DeviceRequestFactory create() {
    return SingletonHolder.getInstance();
  }

  public static DeviceRequest newDeviceRequest() {
    return new DeviceRequest();
  }

  public static final class SingletonHolder {
    public static final DeviceRequestFactory INSTANCE = new DeviceRequestFactory();

    public static DeviceRequestFactory getInstance() {
      return INSTANCE;
    }
  }
}
