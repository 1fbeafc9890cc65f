/*
 * Fills the two injected fields of an existing DeviceSetMoreVM. injectMembers fetches a value from
 * each provider and writes it through the static setters, which DeviceSetMoreVMFactory.get also
 * calls directly right after construction. The @InjectedFieldSignature strings name the target
 * fields, and those fields must stay visible to this package because the setters assign them
 * directly.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.bluetoothsdk.di.IDeviceSetting;
import com.mi.earphone.device.manager.export.DeviceManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceSetMoreVMMembersInjector implements MembersInjector<DeviceSetMoreVM> {
  public final Provider<IDeviceSetting> deviceSettingProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public DeviceSetMoreVMMembersInjector(Provider<IDeviceSetting> deviceSettingProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.deviceSettingProvider = deviceSettingProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<DeviceSetMoreVM> create(
      Provider<IDeviceSetting> deviceSettingProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DeviceSetMoreVMMembersInjector(deviceSettingProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSetMoreVM instance) {
    // deviceSetting is set before deviceManager. Each call takes fresh values from the providers
    // and overwrites whatever the fields held before.
    injectDeviceSetting(instance, deviceSettingProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSetMoreVM.deviceSetting")
  public static void injectDeviceSetting(DeviceSetMoreVM instance,
      IDeviceSetting deviceSetting) {
    // There is no null check, so whatever the provider returned, null included, is stored.
    instance.deviceSetting = deviceSetting;
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSetMoreVM.deviceManager")
  public static void injectDeviceManager(DeviceSetMoreVM instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
