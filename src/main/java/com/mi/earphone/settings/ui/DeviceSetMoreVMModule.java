package com.mi.earphone.settings.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f8.Binds;
import f8.Module;
import f8.Provides;

import h8.InstallIn;

import j8.ActivityRetainedComponent;
import j8.ViewModelComponent;

import l9.IntoMap;
import l9.IntoSet;
import l9.StringKey;

import u8.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeviceSetMoreVM.class
)
public final class DeviceSetMoreVMModule {
  /**
   * Binds the view model into the Hilt map keyed by its class name, so the default factory can
   * build it.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class DeviceSetMoreVMBindings {
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("com.mi.earphone.settings.ui.DeviceSetMoreVM")
    public abstract ViewModel bindDeviceSetMoreVM(DeviceSetMoreVM vm);
  }

  /**
   * Adds the same key to the activity-retained key set; the two strings must match or the view
   * model cannot be found.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceSetMoreVMKeyProvider {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideDeviceSetMoreVMKey() {
      return "com.mi.earphone.settings.ui.DeviceSetMoreVM";
    }
  }
}
