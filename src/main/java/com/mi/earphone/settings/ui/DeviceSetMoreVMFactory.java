/*
 * Builds DeviceSetMoreVM instances for Dagger in two steps. newInstance calls the no-argument
 * constructor, then get() fills the deviceSetting and deviceManager fields through
 * DeviceSetMoreVMMembersInjector's static setters. Each get() asks both providers again, so how
 * many setting and manager objects exist depends on the providers' own scopes.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.bluetoothsdk.di.IDeviceSetting;
import com.mi.earphone.device.manager.export.DeviceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetMoreVMFactory implements Factory<DeviceSetMoreVM> {
  /**
   * Kept as a provider rather than resolved in the constructor, so each dependency is fetched only
   * when get() runs.
   */
  public final Provider<IDeviceSetting> deviceSettingProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public DeviceSetMoreVMFactory(Provider<IDeviceSetting> deviceSettingProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.deviceSettingProvider = deviceSettingProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public DeviceSetMoreVM get() {
    DeviceSetMoreVM instance = newInstance();
    // Fields are set after construction, so the view model's constructor sees both of them still
    // unset.
    DeviceSetMoreVMMembersInjector.injectDeviceSetting(instance, deviceSettingProvider.get());
    DeviceSetMoreVMMembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    return instance;
  }

  public static DeviceSetMoreVMFactory create(Provider<IDeviceSetting> deviceSettingProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DeviceSetMoreVMFactory(deviceSettingProvider, deviceManagerProvider);
  }

  public static DeviceSetMoreVM newInstance() {
    return new DeviceSetMoreVM();
  }
}
