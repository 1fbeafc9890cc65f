/*
 * Registers DeviceSetMoreVM with Hilt's view-model lookup through two nested modules. The bindings
 * module, installed in the view-model component, puts the instance into the ViewModel map under
 * its class name. The key provider, installed in the activity-retained component, adds the same
 * name to the key set.
 */
package com.mi.earphone.settings.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeviceSetMoreVM.class
)
public final class DeviceSetMoreVMModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class DeviceSetMoreVMBindings {
    @HiltViewModelMap
    @Binds
    @IntoMap
    @StringKey("com.mi.earphone.settings.ui.DeviceSetMoreVM")
    public abstract ViewModel bindDeviceSetMoreVM(DeviceSetMoreVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceSetMoreVMKeyProvider {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideDeviceSetMoreVMKey() {
      // This string must match the @StringKey above character for character, or the key set and
      // the map name different entries. DeviceSetMoreVMKeySet reads it through this method.
      return "com.mi.earphone.settings.ui.DeviceSetMoreVM";
    }
  }
}
