/*
 * Writes the three injected fields of an existing DeviceSettingsFragment. injectMembers draws one
 * value from each provider and passes it to the matching static setter.
 * DeviceSettingsFragmentFactory.get calls the same setters directly, so any change to the field
 * list must be made both here and in that factory. The @InjectedFieldSignature strings record
 * which DeviceSettingsFragment field each setter targets.
 */
package com.mi.earphone.settings.ui;

import com.mi.earphone.device.manager.export.DeviceManager;
import com.mi.earphone.settings.util.CheckUpdateManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsFragmentMembersInjector implements MembersInjector<DeviceSettingsFragment> {
  /**
   * Providers are stored, not resolved, in the constructor, so their objects are first requested
   * when injectMembers runs.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public final Provider<CheckUpdateManager> checkUpdateManagerProvider;

  public DeviceSettingsFragmentMembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CheckUpdateManager> checkUpdateManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.checkUpdateManagerProvider = checkUpdateManagerProvider;
  }

  /**
   * Typed as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CheckUpdateManager> checkUpdateManagerProvider) {
    return new DeviceSettingsFragmentMembersInjector(accountManagerProvider, deviceManagerProvider, checkUpdateManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    // The order is fixed as accountManager, deviceManager, checkUpdateManager. If a provider
    // throws, the fields before it stay written and the fields after it stay unset.
    injectAccountManager(instance, accountManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectCheckUpdateManager(instance, checkUpdateManagerProvider.get());
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSettingsFragment.accountManager")
  public static void injectAccountManager(DeviceSettingsFragment instance,
      AccountManager accountManager) {
    // A plain assignment with no null check, so calling it again replaces the earlier value.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSettingsFragment.deviceManager")
  public static void injectDeviceManager(DeviceSettingsFragment instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  @InjectedFieldSignature("com.mi.earphone.settings.ui.DeviceSettingsFragment.checkUpdateManager")
  public static void injectCheckUpdateManager(DeviceSettingsFragment instance,
      CheckUpdateManager checkUpdateManager) {
    instance.checkUpdateManager = checkUpdateManager;
  }
}
