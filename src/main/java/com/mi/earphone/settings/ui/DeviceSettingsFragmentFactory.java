/*
 * Lets Dagger produce DeviceSettingsFragment objects. newInstance runs the no-argument
 * constructor, then get() writes accountManager, deviceManager and checkUpdateManager through the
 * static setters of DeviceSettingsFragmentMembersInjector. The constructor stores the three
 * providers, and they are queried only inside get(), once each per call.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.device.manager.export.DeviceManager;
import com.mi.earphone.settings.util.CheckUpdateManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsFragmentFactory implements Factory<DeviceSettingsFragment> {
  /**
   * Each of the three provider fields is final and set once by the constructor. create is only a
   * static way of calling that constructor.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public final Provider<CheckUpdateManager> checkUpdateManagerProvider;

  public DeviceSettingsFragmentFactory(Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CheckUpdateManager> checkUpdateManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.checkUpdateManagerProvider = checkUpdateManagerProvider;
  }

  @Override
  public DeviceSettingsFragment get() {
    DeviceSettingsFragment instance = newInstance();
    // The order is account manager, device manager, then update manager, the same as in
    // injectMembers. The fragment's constructor has already finished by this point, so it cannot
    // read any of these fields.
    DeviceSettingsFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    DeviceSettingsFragmentMembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    DeviceSettingsFragmentMembersInjector.injectCheckUpdateManager(instance, checkUpdateManagerProvider.get());
    return instance;
  }

  public static DeviceSettingsFragmentFactory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CheckUpdateManager> checkUpdateManagerProvider) {
    // Arguments go through unchanged and in the same order, so the provider passed as the first
    // argument always feeds accountManager.
    return new DeviceSettingsFragmentFactory(accountManagerProvider, deviceManagerProvider, checkUpdateManagerProvider);
  }

  public static DeviceSettingsFragment newInstance() {
    return new DeviceSettingsFragment();
  }
}
