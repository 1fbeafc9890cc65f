/*
 * Supplies DeviceSettingsRequest objects to Dagger. get() and the static
 * provideDeviceSettingsRequest both build a new request on every call, while create() hands out
 * the one shared factory held in InstanceHolder.
 */
package com.mi.earphone.settings.net;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsRequestFactory implements Factory<DeviceSettingsRequest> {
  @Override
  public DeviceSettingsRequest get() {
    return provideDeviceSettingsRequest();
  }

  public static DeviceSettingsRequestFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DeviceSettingsRequest provideDeviceSettingsRequest() {
    return new DeviceSettingsRequest();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded, so create() needs no locking to return the
     * same factory each time.
     */
    public static final DeviceSettingsRequestFactory INSTANCE = new DeviceSettingsRequestFactory();

    public static DeviceSettingsRequestFactory getInstance() {
      return INSTANCE;
    }
  }
}
