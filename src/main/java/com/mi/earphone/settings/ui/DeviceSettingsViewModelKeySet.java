/*
 * Supplies the DeviceSettingsViewModel key string under the HiltViewModelMap.KeySet qualifier.
 * provideKeySet takes it from DeviceSettingsViewModelModule's key provider and passes it through
 * Preconditions.checkNotNullFromProvides, which rejects null. create() returns the single instance
 * held in InstanceHolder.
 */
package com.mi.earphone.settings.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeviceSettingsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DeviceSettingsViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(DeviceSettingsViewModelModule.DeviceSettingsViewModelKeyProvider.provideDeviceSettingsViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so one eagerly built instance is shared by all callers.
     */
    public static final DeviceSettingsViewModelKeySet INSTANCE = new DeviceSettingsViewModelKeySet();

    public static DeviceSettingsViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
