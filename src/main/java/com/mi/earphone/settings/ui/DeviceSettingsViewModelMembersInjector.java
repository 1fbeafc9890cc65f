/*
 * Writes the settingItemProvider field of an existing DeviceSettingsViewModel. injectMembers pulls
 * a value from the stored provider and hands it to the static setter, which
 * DeviceSettingsViewModelFactory.get also calls directly right after construction.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.settings.di.SettingItemProvider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsViewModelMembersInjector implements MembersInjector<DeviceSettingsViewModel> {
  public final Provider<SettingItemProvider> settingItemProvider;

  public DeviceSettingsViewModelMembersInjector(
      Provider<SettingItemProvider> settingItemProvider) {
    this.settingItemProvider = settingItemProvider;
  }

  public static MembersInjector<DeviceSettingsViewModel> create(
      Provider<SettingItemProvider> settingItemProvider) {
    return new DeviceSettingsViewModelMembersInjector(settingItemProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsViewModel instance) {
    // Each call draws a new value from the provider and overwrites the field.
    injectSettingItemProvider(instance, settingItemProvider.get());
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSettingsViewModel.settingItemProvider")
  public static void injectSettingItemProvider(DeviceSettingsViewModel instance,
      SettingItemProvider settingItemProvider) {
    // A direct field write, so the field must stay visible to this package. There is no null
    // check.
    instance.settingItemProvider = settingItemProvider;
  }
}
