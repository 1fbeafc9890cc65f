/*
 * Builds DeviceSettingsViewModel for Dagger in two steps. newInstance runs the no-argument
 * constructor, then get() stores a fresh settingItemProvider value in the instance through
 * DeviceSettingsViewModelMembersInjector.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.settings.di.SettingItemProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsViewModelFactory implements Factory<DeviceSettingsViewModel> {
  /**
   * This is a Provider of SettingItemProvider, and calling get() on it yields the object that ends
   * up in the view model.
   */
  public final Provider<SettingItemProvider> settingItemProvider;

  public DeviceSettingsViewModelFactory(Provider<SettingItemProvider> settingItemProvider) {
    this.settingItemProvider = settingItemProvider;
  }

  @Override
  public DeviceSettingsViewModel get() {
    DeviceSettingsViewModel instance = newInstance();
    // Set after construction, so the view model's constructor sees this field unset.
    DeviceSettingsViewModelMembersInjector.injectSettingItemProvider(instance, settingItemProvider.get());
    return instance;
  }

  public static DeviceSettingsViewModelFactory create(
      Provider<SettingItemProvider> settingItemProvider) {
    return new DeviceSettingsViewModelFactory(settingItemProvider);
  }

  public static DeviceSettingsViewModel newInstance() {
    return new DeviceSettingsViewModel();
  }
}
